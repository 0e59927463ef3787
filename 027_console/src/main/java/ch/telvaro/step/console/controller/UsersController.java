/*
 * Backs a session-scoped user table: on construction it loads every user from the user management
 * service into an in-memory list of UserItem rows. Row edits are validated, copied into a UserType
 * and saved through the service, and the row gets back the stored id and password. Adding appends
 * an unsaved row to the same list, and deleting removes the selected row from both the service and
 * the list. Each outcome is reported to the user through info(...) message keys.
 */
package ch.telvaro.step.console.controller;

import ch.telvaro.step.console.model.UserItem;
import ch.telvaro.step.shared.bi.UserManagementService;
import ch.telvaro.step.shared.bi.integration.AuthorityType;
import ch.telvaro.step.shared.bi.integration.UserType;
import ch.telvaro.step.shared.controller.AbstractController;
import ch.telvaro.step.shared.exception.AdminUserException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.primefaces.event.RowEditEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Controller;

/**
 * Controller for the user management.
 *
 */
@Controller
@Scope(value="session")
public class UsersController extends AbstractController {
	private final static Logger LOG = LoggerFactory.getLogger(UsersController.class);
	/** Prefix for languagestrings. */
	private final static String LS_PREFIX = "console.";
	/** Placeholder for password field. */
	private final static String PLACEHOLDER = "******";

	/** UserManagement service.*/
	@Resource private UserManagementService userManagementService;
	
	/** All items. */
	private List<UserItem> items;
	
	/** Selected user item. */
	private UserItem selected;

	/**
	 * Init.
	 */
	@PostConstruct
	public void init() {
		// The capacity is only a sizing hint; the list grows as users are added. A null result
		// from getUsers leaves the table empty.
		items = new ArrayList<>(messageController.getSupportedLanguages().size());
		List<UserType> userTypes = userManagementService.getUsers();
		if(userTypes!=null) {
			for (UserType userType : userTypes) {
				items.add(new UserItem(userType));
			}
		}
	}
	
	/**
	 * Validate password.
	 * <p>Password needs to be at least four characters long.</p>
	 * @param aPw String
	 * @return boolean
	 */
	private boolean validatePassword(String aPw) {
		// A non-null password shorter than this is rejected; for example "abc" (length 3) fails,
		// while "abcd" passes.
		int passwdMinLength = 4;
		if(null==aPw) {
			info("usermanagement.message.passwordnull");
			return false;
		}
		if(aPw.length()<passwdMinLength && !aPw.equals(PLACEHOLDER)) {
			info("usermanagement.message.passwordtoshort", passwdMinLength);
			return false;
		}
		return true;
	}
	
	/**
	 * Event for saving user. If the item does not respect the password policy the item is not saved.
	 * @param event RowEditEvent
	 */
	public void onRowEdit(final RowEditEvent<UserItem> event) {
		UserItem item = event.getObject();
		if(item.getUsername()==null) {
			info("usermanagement.message.usernamenull");
			return;
		}
		// && binds tighter than ||, so an existing user (id set) with a null password skips
		// validation and keeps the password handling to the service. Every other case must pass
		// validatePassword, and a new row with a null password is rejected with the "passwordnull"
		// message.
		if(item.getId()!=null && item.getPassword()==null || validatePassword(item.getPassword())) {
			final UserType userType;
			if(item.getId()==null) {
				userType = new UserType();
			} else {
				userType = userManagementService.getUser(item.getId());
				// Stored authorities are cleared so that the loop below replaces the roles rather
				// than adding to them.
				userType.getAuthorities().clear();
			}
			userType.setUsername(item.getUsername());
			userType.setPassword(item.getPassword());
			userType.setLanguage(item.getLanguage());
			userType.setEnabled(item.isEnabled());
			for (String string : item.getRoles()) {
				AuthorityType authorityType = new AuthorityType();
				authorityType.setAuthority(string);
				userType.getAuthorities().add(authorityType);
			}
			try {
				// The returned id is kept on the row, so a later edit of the same row takes the
				// update branch instead of creating another user.
				item.setId(userManagementService.saveUser(userType));
			} catch(AdminUserException e){
				// On failure the exception message is both logged and shown as a message key, and
				// the row keeps its unsaved values.
				LOG.warn(String.format("User could not be saved. %s", e.getMessage()));
				info(e.getMessage());
				return;
			}
			// The user is reloaded so the row shows the password value as the service stored it,
			// not the value typed in.
			UserType newUser = userManagementService.getUser(item.getId());
			item.setPassword(newUser.getPassword());
			info("usermanagement.message.save");
		}
	}
	
	/**
	 * Event for canceling save action.
	 */
	public void onRowCancel() {
		info("usermanagement.message.cancle");
	}
	
	/**
	 * Event for add action.
	 */
	public void onAddNew() {
		// The row exists only in the list until onRowEdit saves it; its null id marks it as new.
		UserItem item = new UserItem();
		item.setUsername("New Entry");
		item.setRoles(List.of("ROLE_ADMIN"));
		items.add(item);
	}
	
	/**
	 * Delete the selected user.
	 */
	public void deleteUser() {
		// Expects a row to be selected; the service is called before the row is dropped from the
		// table.
		userManagementService.deleteUser(selected.getId());
		items.remove(selected);
		// The selection is cleared so the table no longer points at the removed row.
		selected = null;
		info("usermanagement.message.delete");
	}
	
	//****************************************************************
	// Getters / Setters
	//****************************************************************
	public UserManagementService getUserManagementService() {
		return userManagementService;
	}

	public List<UserItem> getItems() {
		return items;
	}

	public UserItem getSelected() {
		return selected;
	}

	public void setUserManagementService(final UserManagementService userManagementService) {
		this.userManagementService = userManagementService;
	}

	public void setItems(final List<UserItem> items) {
		this.items = items;
	}

	public void setSelected(final UserItem selected) {
		this.selected = selected;
	}
}
