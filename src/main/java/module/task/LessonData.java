/*
 * Holds one lesson's titles, task type, video id and two document links as Strings; reset nulls
 * all eight before the parent's reset and onReset.
 */
package module.task;

import module.common.model.ResettableModel;

/**
 * One internship lesson, filled by LessonParser and shown by ActivityLesson.
 */
@SuppressWarnings("serial")
public class LessonData extends ResettableModel {

	public String title;
	public String videoTitle;
	public String taskType;
	public String taskHeader;
	public String videoId;
	public String description;
	public String documentUrl;
	public String taskDocument2;

	@Override
	public void reset() {
		title = null;
		videoTitle = null;
		taskType = null;
		taskHeader = null;
		videoId = null;
		description = null;
		documentUrl = null;
		taskDocument2 = null;
		super.reset();
		onReset();
	}
}
