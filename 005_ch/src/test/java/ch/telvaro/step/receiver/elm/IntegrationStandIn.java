/*
 * Publishes the three integration services on the application's CXF bus through JDK proxies that
 * route every operation to invoke. invoke records the call, then looks up the answer by method
 * name. Tests set answers with answer, read the recorded arguments with calls, and clear both with
 * reset between tests.
 */
package ch.telvaro.step.receiver.elm;

import ch.telvaro.step.shared.bi.DorrenoFacade;
import ch.telvaro.step.shared.bi.SettingService;
import ch.telvaro.step.shared.elm.bi.SalaryDeclarationFacade;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.apache.cxf.Bus;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;

/**
 * Test stand-in of the integration server: SalaryDeclarationFacade, DorrenoFacade and SettingService
 * published under /services/integration of the receiver under test. Each operation answers with what
 * the test set by {@link #answer}, and every call is recorded.
 */
@TestConfiguration
public class IntegrationStandIn {

	public static final String PATH = "/integration";

	@FunctionalInterface
	public interface Answer {
		/**
		 * Allowed to throw checked exceptions, so an answer can raise the integration's own
		 * exceptions.
		 */
		Object apply(Object[] args) throws Exception;
	}

	public static final class Call {
		public final String operation;
		public final Object[] args;

		Call(String operation, Object[] args) {
			this.operation = operation;
			this.args = args;
		}
	}

	/**
	 * Concurrent collections, because server threads record calls while the test thread reads
	 * them.
	 */
	private final Map<String, Answer> answers = new ConcurrentHashMap<>();
	private final List<Call> calls = new CopyOnWriteArrayList<>();

	@Bean
	public Server standInSalaryDeclarationFacade(Bus bus) {
		return publish(bus, SalaryDeclarationFacade.class);
	}

	@Bean
	public Server standInDorrenoFacade(Bus bus) {
		return publish(bus, DorrenoFacade.class);
	}

	@Bean
	public Server standInSettingService(Bus bus) {
		return publish(bus, SettingService.class);
	}

	public void answer(String operation, Answer answer) {
		answers.put(operation, answer);
	}

	public List<Call> calls(String operation) {
		// Returns a new list, in call order, holding the calls with that method name.
		return calls.stream().filter(call -> call.operation.equals(operation)).collect(Collectors.toList());
	}

	public void reset() {
		answers.clear();
		calls.clear();
	}

	private Server publish(Bus bus, Class<?> service) {
		final JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setBus(bus);
		factory.setServiceClass(service);
		factory.setServiceBean(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service }, (proxy, method, args) -> invoke(method, args)));
		// Each service sits under PATH followed by the simple name of its interface.
		factory.setAddress(PATH + "/" + service.getSimpleName());
		return factory.create();
	}

	private Object invoke(Method method, Object[] args) throws Exception {
		// The call is recorded before the answer is looked up, so a call without an answer still
		// shows up in calls.
		calls.add(new Call(method.getName(), args));
		// Keyed by method name alone, so methods with the same name in different services share
		// one answer.
		final Answer answer = answers.get(method.getName());
		if (answer == null) {
			throw new IllegalStateException("no answer for " + method.getName());
		}
		return answer.apply(args);
	}
}
