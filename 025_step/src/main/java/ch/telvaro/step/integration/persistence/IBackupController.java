package ch.telvaro.step.integration.persistence;

/**
 * One method with no arguments or result, so a failed backup can only surface as an unchecked
 * exception or through the implementation's own state.
 */
public interface IBackupController {
	/**
	 * Runs the backup procedure.
	 */
	public void backup();
}
