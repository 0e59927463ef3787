/*
 * Manages administrator accounts and their role authorities, converting between AdminUser entities
 * and the UserType and AuthorityType transfer objects. At startup initAdmin seeds an "admin"
 * account when the user table is empty, so a fresh database has a login. Passwords are stored as
 * StrongPasswordEncryptor digests and are not handed out: map replaces them with a fixed
 * placeholder, and saveUser reads that placeholder coming back as "keep the current password".
 * saveUser then matches the user's stored authorities to the requested list, adding new ones and
 * deleting those no longer listed.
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
import java.util.Optional;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.jasypt.util.password.StrongPasswordEncryptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class UserManagementServiceImpl extends AbstractService implements UserManagementService {

    private static final Logger LOG = LoggerFactory.getLogger(UserManagementServiceImpl.class);

    private static final String PW_PLACEHOLDER = "******";

    @Resource
    private AdminUserRepository adminUserRepository;
    @Resource
    private AdminAuthoritiesRepository adminAuthoritiesRepository;

    /**
     * Plain-text password for the seeded admin account. initAdmin encrypts it before it is stored.
     */
    @Value("${step.integration.usermanagement.default.password}")
    private String defaultPassword;

    @PostConstruct
    public void initAdmin() {
        // Only a completely empty user table triggers seeding. An existing admin, even a disabled
        // or renamed one, is left alone.
        if (adminUserRepository.count() == 0) {
            LOG.info("Admin User created as no Users existed!");
            StrongPasswordEncryptor encrypter = new StrongPasswordEncryptor();
            AdminUser admin = new AdminUser();
            admin.setUsername("admin");
            admin.setPassword(encrypter.encryptPassword(this.defaultPassword));
            admin.setLang("de");
            admin.setEnabled(true);
            AdminAuthorities authorities = new AdminAuthorities();
            // The authority points to the user and sits in the user's collection, and both go into
            // the single save of admin below.
            authorities.setUser(admin);
            authorities.setAuthority("ROLE_ADMIN");
            admin.getAdminAuthorities().add(authorities);
            adminUserRepository.save(admin);
        }
    }

    @Override
    public UserType getUser(Integer pkId) {
        Optional<AdminUser> optional = adminUserRepository.findById(pkId);
        if(optional.isPresent()) {
            return map(optional.get());
        } else {
            // An unknown id raises ApplicationException without a message instead of returning
            // null.
            throw new ApplicationException();
        }
    }

    @Override
    public List<UserType> getUsers() {
        List<UserType> users = new ArrayList<>();
        for (AdminUser adminUser : adminUserRepository.findAllByOrderByUsername()) {
            users.add(map(adminUser));
        }
        return users;
    }

    @Override
    public Integer saveUser(UserType userType) throws AdminUserException {

        StrongPasswordEncryptor encrypter = new StrongPasswordEncryptor();

        AdminUser adminUser = new AdminUser();
        // An id with no matching row is rejected.
        if (null != userType.getPkId()) {
            Optional<AdminUser> optional = adminUserRepository.findById(userType.getPkId());
            if(optional.isPresent()) {
                adminUser = optional.get();
                // The username is checked only after the row is found, so an update may keep the
                // name the user already has.
                checkUsername(userType);
                // Null or the placeholder means the client did not change the password. Any other
                // value is digested and replaces the stored one.
                if (userType.getPassword() != null && !userType.getPassword().equals(PW_PLACEHOLDER)) {
                    adminUser.setPassword(encrypter.encryptPassword(userType.getPassword()));
                }
            } else {
                throw new ApplicationException();
            }
        } else {
            checkUsername(userType);
            adminUser = new AdminUser();
            // On create the supplied password is always digested; the placeholder check applies
            // only to updates.
            adminUser.setPassword(encrypter.encryptPassword(userType.getPassword()));
        }
        adminUser.setUsername(userType.getUsername());
        adminUser.setEnabled(userType.isEnabled());
        adminUser.setLang(userType.getLanguage());

        List<AdminAuthorities> authorities = new ArrayList<>();
        for (AuthorityType authorityType : userType.getAuthorities()) {
            // For an existing user, an authority already stored under that id is skipped, so
            // repeated saves do not duplicate roles. On create every listed authority is added.
            if (userType.getPkId() != null
                    && adminAuthoritiesRepository
                    .findFirstByAuthorityAndUser_Id(authorityType.getAuthority(), userType.getPkId()) != null) continue;
            AdminAuthorities adminAuthorities = new AdminAuthorities();
            adminAuthorities.setAuthority(authorityType.getAuthority());
            adminAuthorities.setUser(adminUser);
            adminUser.getAdminAuthorities().add(adminAuthorities);
            authorities.add(adminAuthorities);
        }

        // Handle Removing of Authorities
        List<AdminAuthorities> removes = new ArrayList<>();

        // Each current authority, including those just added, is first marked for removal and then
        // unmarked if a requested authority has the same name. For example, stored ROLE_ADMIN and
        // ROLE_USER with only ROLE_USER requested leaves ROLE_ADMIN in removes.
        for (AdminAuthorities adminAuthority : adminUser.getAdminAuthorities()) {
            removes.add(adminAuthority);
            for (AuthorityType authorityType : userType.getAuthorities()) {
                if (authorityType.getAuthority().equals(adminAuthority.getAuthority())) {
                    removes.remove(adminAuthority);
                }
            }
        }

        // Removal runs after the scan so the collection is not changed while it is being iterated.
        // Each entity is unlinked from the user before it is deleted.
        for (AdminAuthorities remove : removes) {
            adminUser.getAdminAuthorities().remove(remove);
            remove.setUser(null);
            adminAuthoritiesRepository.delete(remove);
        }

        adminUserRepository.save(adminUser);

        // The id is read from adminUser after the save and written into userType, which is how the
        // caller receives it.
        userType.setPkId(adminUser.getId());

        return userType.getPkId();
    }

    /**
     * The username must be set. Duplicate usernames are rejected on create and on update: the name
     * may belong to no other user than the one saved.
     */
    private void checkUsername(UserType userType) throws AdminUserException {
        if (null == userType.getUsername()) {
            LOG.warn("Username must not be null!");
            throw new AdminUserException("usermanagement.message.usernamenull");
        }
        AdminUser existing = adminUserRepository.findByUsername(userType.getUsername());
        // On create pkId is null, so any existing user with that name fails the equals check and
        // is rejected. On update, user 5 saving the name it already holds passes because
        // existing.getId() equals 5.
        if (null != existing && !existing.getId().equals(userType.getPkId())) {
            LOG.warn("Username already exists!");
            throw new AdminUserException("usermanagement.message.usernameexists");
        }
    }

    @Override
    public void deleteUser(Integer pkId) {
        adminUserRepository.deleteById(pkId);
    }

    @Override
    public void changeLocale(String username, String language) throws Exception {
        AdminUser user = adminUserRepository.findByUsername(username);
        // An unknown username fails with a plain Exception, and nothing is saved.
        if (null == user) throw new Exception("User not found!");
        user.setLang(language);
        adminUserRepository.save(user);
    }

    private UserType map(AdminUser adminUser) {

        UserType userType = new UserType();
        userType.setPkId(adminUser.getId());
        userType.setUsername(adminUser.getUsername());
        // The stored digest is never copied out; clients only ever see the placeholder.
        userType.setPassword(PW_PLACEHOLDER);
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
