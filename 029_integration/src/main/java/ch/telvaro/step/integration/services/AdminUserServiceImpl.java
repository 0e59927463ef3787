/*
 * Reads admin accounts and their authorities from two repositories and exposes them as transfer
 * types and role name sets. findByUsername supplies the credentials and language, and
 * getAdminRoles supplies the role names for the same username.
 */
package ch.telvaro.step.integration.services;

import ch.telvaro.step.integration.persistence.model.AdminAuthorities;
import ch.telvaro.step.integration.persistence.model.AdminUser;
import ch.telvaro.step.integration.persistence.repository.AdminAuthoritiesRepository;
import ch.telvaro.step.integration.persistence.repository.AdminUserRepository;
import ch.telvaro.step.shared.bi.AdminUserService;
import ch.telvaro.step.shared.bi.integration.AdminUserType;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AdminUserServiceImpl extends AbstractService implements AdminUserService {
    private static final Logger LOG = LoggerFactory.getLogger(AdminUserServiceImpl.class);

    @Resource
    AdminUserRepository adminUserRepository;
    @Resource
    AdminAuthoritiesRepository adminAuthoritesRepository;

    /**
     * Returns null when no user matches; otherwise it copies username, the stored password value
     * and lang, which becomes language.
     */
    public AdminUserType findByUsername(String username) {
        AdminUser adminUser = adminUserRepository.findByUsername(username);
        if ( null == adminUser ) {
            return null;
        } else {
            AdminUserType adminUserType = new AdminUserType();
            adminUserType.setUsername(adminUser.getUsername());
            adminUserType.setPassword(adminUser.getPassword());
            adminUserType.setLanguage(adminUser.getLang());
            return adminUserType;
        }
    }

    /**
     * Never returns null: with no authorities it logs a warning and returns an empty set.
     * Duplicate authority strings collapse into one entry in the HashSet.
     */
    public Set<String> getAdminRoles(String username) {
        Set<String> roles = new HashSet<>();
        Set<AdminAuthorities> authorities = adminAuthoritesRepository.findAllByUser_Username(username);
        if ( authorities == null || authorities.size() == 0 ) {
            LOG.warn("No roles for User " + username + " defined");
            return roles;
        }
        for ( AdminAuthorities authority : authorities ) {
            roles.add(authority.getAuthority());
        }
        return roles;
    }
}
