package ch.telvaro.step.integration.persistence;

import java.io.File;

/**
 * Base class for a backup controller that writes its backups to a configurable
 * filesystem path.
 */
public abstract class AbstractBackupController implements IBackupController {
	/**
	 * The {@link File} where this backup controller should create the backups.
	 */
	private File backupPath;
	
	/**
	 * Sets the {@link File} path for this backup controller.
	 * 
	 * @param backupPath
	 *            The {@link File} path for this controller.
	 */
	public void setBackupPath(File backupPath) {
		// No copy is made and null is accepted, so later changes to the caller's File, or a null
		// path, reach every backup that reads getBackupPath().
		this.backupPath = backupPath;
	}
	
	/**
	 * @return The {@link File} that was set as the path for this
	 *         {@link IBackupController} to save backups to.
	 */
	public File getBackupPath() {
		return backupPath;
	}
	
	/**
	 * Redeclared abstract so every concrete controller must supply the procedure itself; this base
	 * class only holds the target path.
	 */
	@Override
	public abstract void backup();
}
