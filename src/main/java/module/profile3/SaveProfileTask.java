/*
 * Saves the full profile in one request built from the seventeen values given to the constructor.
 * The constructor only stores them; doInBackground2 passes them to createFullProfileRequest and
 * keeps the response in apiResult. onPostExecute2 only calls the superclass, so no view here
 * reacts to the save.
 */
package module.profile3;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class SaveProfileTask extends ContextTask {
	
	Context context;
	ApiResponse apiResult;
	String userId;
	String athleteLevel;
	String whereTrain;
	String birthDate;
	String birthMonth;
	String birthYear;
	String zipCode;
	String school;
	String degree;
	String sportId;
	String graduateMonth;
	String graduateYear;
	String jobTitle;
	String company;
	String schoolId;
	String pastJobTitle;
	String pastCompany;

	/* Construct the task */
	public SaveProfileTask(Context context, 
			String userId, 
			String athleteLevel, 
			String whereTrain, 
			String birthDate, 
			String birthMonth, 
			String birthYear, 
			String zipCode, 
			String school,
			String degree,
			String sportId,
			String graduateMonth,
			String jobTitle,
			String graduateYear,
			String company,
			String schoolId,
			String pastJobTitle,
			String pastCompany) {
		// Nothing is checked here; null or empty strings go straight into the request.
		this.context = context;
		this.userId = userId;
		this.athleteLevel = athleteLevel;	
		this.whereTrain = whereTrain;
		this.birthDate = birthDate;
		this.birthMonth =birthMonth;
		this.birthYear = birthYear;
		this.zipCode = zipCode;
		this.school	= school;
		this.degree = degree;
		this.sportId = sportId;
		this.graduateMonth = graduateMonth;
		this.graduateYear = graduateYear;
		this.jobTitle = jobTitle;
		this.company = company;
		this.schoolId = schoolId;
		this.pastJobTitle = pastJobTitle;
		this.pastCompany = pastCompany;
	}

	@Override
	protected void onPreExecute2() {
		
	}

	@Override
	protected void onPostExecute2(Void result) {
	
		super.onPostExecute2(result);

	}

	@Override
	protected Void doInBackground2(String... params) {
		// Arguments follow the constructor's order, with jobTitle before graduateYear. Callers
		// must keep that order, because every parameter is a String and a swap compiles without
		// error.
		apiResult = RequestFactory.getInstance().createFullProfileRequest(userId, athleteLevel, whereTrain, birthDate, birthMonth, birthYear, zipCode, school, degree, sportId, graduateMonth, jobTitle, graduateYear, company, schoolId, pastJobTitle, pastCompany);
		return null;
	}

}
