package ch.telvaro.step.integration.api;

import ch.telvaro.step.integration.api.util.WebUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * provides links to the api endpoints
 */
@Controller
@ConditionalOnProperty(value = "monitoring.enabled", havingValue = "true")
@RequestMapping({"/api", "/api/index"})
public class IndexController {

	// Used only by the HTML variant to turn the nested model map into a page.
	@Resource
	private WebUtil webUtil;
	
    /**
     * Show all.
     *
     * @return the http entity
     * @throws IOException
     */
    @RequestMapping(method = RequestMethod.GET, headers = "Accept=application/*", produces = "application/json")
    public HttpEntity<Map<String, Object>> showAll() throws IOException {

        List<Link> links = new ArrayList<>();

        // The self link lets a client rediscover this index from the JSON response.
        links.add(WebMvcLinkBuilder.linkTo(IndexController.class).withSelfRel());
        links.add(WebMvcLinkBuilder.linkTo(StatisticsController.class).withRel("statistics"));
        links.add(WebMvcLinkBuilder.linkTo(MonitoringController.class).withRel("monitoring"));

        HashMap<String, Object> map = new HashMap<>();
        // Wrapping the list under "links" gives a JSON body of the form {"links": [...]}.
        map.put("links", links);

        return new HttpEntity<>(map);
    }

    /**
     * Show all html.
     *
     * @return the string
     */
    @RequestMapping(method = RequestMethod.GET, headers = "Accept=text/html",produces = "text/html")
    @ResponseBody
    public String showAllHtml() {
    	// The outer key "links" maps to a name-to-markup map. LinkedHashMap keeps statistics
    	// before monitoring in the rendered output.
    	Map<String, Map> model = new LinkedHashMap<>();
    	Map<String, String> links = new LinkedHashMap<>();
        String hrefStatistics = WebMvcLinkBuilder.linkTo(StatisticsController.class).withRel("statistics").getHref();
        String hrefMonitoring = WebMvcLinkBuilder.linkTo(MonitoringController.class).withRel("monitoring").getHref();
        // The href attribute is written unquoted, and the link text repeats the href.
        links.put("statistics", "<a href=" + hrefStatistics + ">" + hrefStatistics + "</a>");
        links.put("monitoring", "<a href=" + hrefMonitoring + ">" + hrefMonitoring + "</a>");
        model.put("links", links);

        return webUtil.createWeb(model);
    }

}
