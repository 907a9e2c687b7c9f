/*
 * Holds the internship scores as String pairs of a total and an evaluation, plus three TaskItem
 * lists, one per task group; reset nulls every field, lists included, then calls the parent's
 * reset and onReset.
 */
package module.task;

import java.util.List;

import module.common.model.ResettableModel;

/**
 * The internship overview that InternshipParser builds: scores and the three task lists.
 */
@SuppressWarnings("serial")
public class InternshipReport extends ResettableModel {

	public String orientationVideo;
	public String taskAgreement;
	public String myScore;
	public String myPointsTotal;
	public String myPointsEval;
	public String schoolPointsTotal;
	public String schoolPointsEval;
	public String newMembersTotal;
	public String newMembersEval;
	public String connectionsTotal;
	public String connectionsEval;
	public List<TaskItem> impactYourselfTasks;
	public List<TaskItem> impactOtherTasks;
	public List<TaskItem> realWorldTasks;

	@Override
	public void reset() {
		orientationVideo = null;
		taskAgreement = null;
		myScore = null;
		myPointsTotal = null;
		myPointsEval = null;
		schoolPointsTotal = null;
		schoolPointsEval = null;
		newMembersTotal = null;
		newMembersEval = null;
		connectionsTotal = null;
		connectionsEval = null;
		// Setting the lists to null drops the references without clearing or resetting the
		// TaskItem objects they hold.
		impactYourselfTasks = null;
		impactOtherTasks = null;
		realWorldTasks = null;
		super.reset();
		onReset();
	}
}
