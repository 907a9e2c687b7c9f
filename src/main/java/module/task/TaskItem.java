/*
 * Holds one task as eight String fields, approval state and evaluation included; reset nulls each
 * one and then calls the parent's reset and onReset.
 */
package module.task;

import module.common.model.ResettableModel;

/**
 * One internship task of an InternshipReport.
 */
@SuppressWarnings("serial")
public class TaskItem extends ResettableModel {

	public String taskId;
	public String intTaskId;
	public String taskTitle;
	public String taskType;
	public String taskApproved;
	public String taskApprovedStatus;
	public String taskUploadDoc;
	public String taskEval;

	@Override
	public void reset() {
		taskId = null;
		intTaskId = null;
		taskTitle = null;
		taskType = null;
		taskApproved = null;
		taskApprovedStatus = null;
		taskUploadDoc = null;
		taskEval = null;
		super.reset();
		onReset();
	}
}
