/*
 * Manages administrator accounts through the AdminUser and AdminAuthorities repositories and
 * converts between those entities and the shared UserType and AuthorityType objects. At startup
 * initAdmin creates an "admin" account with the configured default password when no user exists.
 * Reads return users whose password is replaced by a mask, and saveUser treats that same mask as
 * "unchanged", so a form round trip keeps the stored hash. Every password written here is first
 * hashed with jasypt's StrongPasswordEncryptor, and saveUser also reconciles the user's authority
 * rows against the requested list.
 */
package ch.telvaro.step.integration.services;

import ch.telvaro.step.integration.persistence.model.AdminAuthorities;
import ch.telvaro.step.integration.persistence.model.AdminUser;
import ch.telvaro.step.integration.persistence.repository.AdminAuthoritiesRepository;
import ch.telvaro.step.integration.persistence.repository.AdminUserRepository;
import ch.telvaro.step.shared.bi.UserManagementService;
import ch.telvaro.step.shared.bi.integration.AuthorityType;
import ch.telvaro.step.shared.bi.integration.UserType;
import ch.telvaro.step.shared.exception.AdminUserException;
import ch.telvaro.step.shared.exception.ApplicationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.jasypt.util.password.StrongPasswordEncryptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class UserManagmentServiceImpl extends AbstractService implements UserManagementService {

	private static final String DEFAULT_ROLE_ADMIN_NAME = "ROLE_ADMIN";
	private static final String DEFAULT_ROLE_OPERATOR_NAME = "ROLE_OPERATOR";
	private static final String DEFAULT_ROLE_KLE_NAME = "ROLE_KLE";
	private static final String DEFAULT_ROLE_ELM_NAME = "ROLE_ELM";
	private static final String DEFAULT_ROLE_SUA_NAME = "ROLE_SUA";
	private static final String DEFAULT_ROLE_PROFILE_NAME = "ROLE_PROFILE";
	private static final Logger LOG = LoggerFactory.getLogger(UserManagmentServiceImpl.class);
	/**
	 * map returns this mask instead of the stored hash, and saveUser reads it back as "password
	 * not changed".
	 */
	private static final String PWPLACEHOLDER = "******";

	@Resource
	private AdminUserRepository adminUserRepository;
	@Resource
	private AdminAuthoritiesRepository adminAuthoritesRepository;

	/**
	 * Plain-text password for the account created by initAdmin, which is its only reader.
	 */
	@Value("${step.integration.usermanagement.default.password}")
	private String defaultPassword;

	@PostConstruct
	public void initAdmin() {
		// Runs once after injection. Because seeding happens only when the table is empty, a
		// deleted admin is not recreated while any other user exists.
		if (adminUserRepository.count() == 0) {
			LOG.info("Admin User created as no Users existed!");
			StrongPasswordEncryptor encrypter = new StrongPasswordEncryptor();
			AdminUser admin = new AdminUser();
			admin.setUsername("admin");
			admin.setPassword(encrypter.encryptPassword(defaultPassword));
			admin.setLang("de");
			admin.setEnabled(true);

			AdminAuthorities authorities = new AdminAuthorities();
			authorities.setUser(admin);
			authorities.setAuthority(DEFAULT_ROLE_ADMIN_NAME);
			admin.getAdminAuthorities().add(authorities);

			adminUserRepository.save(admin);
		}

	}

	@Override
	public UserType getUser(Integer pkId) {
		Optional<AdminUser> optional = adminUserRepository.findById(pkId);
		if (optional.isPresent()){
			return map(optional.get());
		}
		// A missing id raises ApplicationException instead of returning null.
		throw new ApplicationException();
	}

	@Override
	public List<UserType> getUsers() {
		List<UserType> users = new ArrayList<UserType>();
		// The repository query sets the order, so the returned list is sorted by username.
		for (AdminUser adminUser : adminUserRepository.findAllByOrderByUsername()) {
			users.add(map(adminUser));
		}
		return users;
	}

	@Override
	public Integer saveUser(UserType userType) throws AdminUserException {

		StrongPasswordEncryptor encrypter = new StrongPasswordEncryptor();
		AdminUser adminUser = new AdminUser();
		// A pkId with no matching row is rejected instead of being saved as a new user.
		if (null != userType.getPkId()){
			Optional<AdminUser> optional = adminUserRepository.findById(userType.getPkId());
			if (!optional.isPresent()) {
				LOG.warn("User not found!");
				throw new ApplicationException();
			}
			// After the check above the row always exists, so the method goes on to update that
			// loaded entity instead of a new one.
			if (optional.isPresent()) {
				adminUser = optional.get();
			if (null == userType.getUsername()){
				LOG.warn("Username must not be null!");
				throw new AdminUserException("usermanagement.message.usernamenull");
			}
			AdminUser sameName = adminUserRepository.findByUsername(userType.getUsername());
			// A username match is a conflict only when it belongs to a different id, so saving a
			// user under its own name passes.
			if (null != sameName && !Objects.equals(sameName.getId(), adminUser.getId())){
				LOG.warn("Username already exists!");
				throw new AdminUserException("usermanagement.message.usernameexists");
			}
			// check if a new password was set
			if (userType.getPassword() != null && !userType.getPassword().equals(PWPLACEHOLDER)) {
				// A null password or the mask leaves the stored hash untouched, and any other
				// value replaces it.
				adminUser.setPassword(encrypter.encryptPassword(userType.getPassword()));
			
			}
		}
		}else {
			// New users need a non-null username that no stored user has, and their given password
			// is hashed as is.
			if (null == userType.getUsername()){
				LOG.warn("Username must not be null!");
				throw new AdminUserException("usermanagement.message.usernamenull");
			}else if (null != adminUserRepository.findByUsername(userType.getUsername())){
				LOG.warn("Username already exists!");
				throw new AdminUserException("usermanagement.message.usernameexists");
			} else {
			adminUser = new AdminUser();
			adminUser.setPassword(encrypter.encryptPassword(userType.getPassword()));
		}
		}
		// Both branches reach this point with the username checked, and language is copied exactly
		// as given.
		adminUser.setUsername(userType.getUsername());
		adminUser.setEnabled(userType.isEnabled());
		adminUser.setLang(userType.getLanguage());

		List<AdminAuthorities> authorities = new ArrayList<AdminAuthorities>();
		for (AuthorityType authorityType : userType.getAuthorities()) {
			// For an existing user, an authority name already stored for that id is skipped so
			// that only new names get rows. For example, stored ROLE_ADMIN with a request for
			// ROLE_ADMIN and ROLE_KLE adds only ROLE_KLE.
			if (userType.getPkId() != null && adminAuthoritesRepository.findFirstByAuthorityAndUser_Id(authorityType.getAuthority(), userType.getPkId()) != null){
				continue;
			}
			AdminAuthorities adminAuthorities = new AdminAuthorities();
			adminAuthorities.setAuthority(authorityType.getAuthority());
			adminAuthorities.setUser(adminUser);
			adminUser.getAdminAuthorities().add(adminAuthorities);
			authorities.add(adminAuthorities);
		}

		List<AdminAuthorities> removes = new ArrayList<AdminAuthorities>();

		// collect authorities that are no longer assigned
		for (AdminAuthorities adminAuthority : adminUser.getAdminAuthorities()) {
			// Each entry starts as a removal candidate and is dropped once any requested authority
			// has the same name. For example, stored ROLE_ADMIN and ROLE_SUA with a request for
			// ROLE_ADMIN leaves ROLE_SUA to delete.
			removes.add(adminAuthority);
			for (AuthorityType authorityType : userType.getAuthorities()) {
				if (authorityType.getAuthority().equals(adminAuthority.getAuthority())) {
					removes.remove(adminAuthority);
				}
			}
		}
		// Removal runs after the scan, because changing a standard Java collection while iterating
		// it breaks the iteration. Each removed row is unlinked from the user and deleted
		// explicitly.
		for (AdminAuthorities remove : removes) {
			adminUser.getAdminAuthorities().remove(remove);
			remove.setUser(null);
			adminAuthoritesRepository.delete(remove);
		}

		adminUserRepository.save(adminUser);
		// The id is read from the entity after saving, then written into the passed UserType and
		// also returned.
		userType.setPkId(adminUser.getId());
		return userType.getPkId();
	}
	
	@Override
	public void deleteUser(Integer pkId){
		// Deletes by id without the existence check that getUser and saveUser make.
		adminUserRepository.deleteById(pkId);
	}
	
	@Override
	public void changeLocale(String username, String language) throws Exception {
		// Looks the user up by username, not id, and an unknown name throws a plain Exception
		// instead of the application's exception types.
		AdminUser user = adminUserRepository.findByUsername(username);
		if (user == null){
			throw new Exception("User not found!");
		}
		user.setLang(language);
		adminUserRepository.save(user);
	}
	
	// #############################################
	// private
	// #############################################

	private UserType map(AdminUser adminUser) {
		UserType userType = new UserType();
		userType.setPkId(adminUser.getId());
		userType.setUsername(adminUser.getUsername());
		// The stored hash is never copied into a UserType; saveUser recognises this mask when the
		// object comes back.
		userType.setPassword(PWPLACEHOLDER);
		userType.setEnabled(adminUser.isEnabled());
		userType.setLanguage(adminUser.getLang());
		for (AdminAuthorities authority : adminUser.getAdminAuthorities()) {
			userType.getAuthorities().add(map(authority));
		}
		return userType;
	}

	private AuthorityType map(AdminAuthorities adminAuthorities) {
		AuthorityType authorityType = new AuthorityType();
		authorityType.setAuthority(adminAuthorities.getAuthority());
		return authorityType;
	}

}
