/*
 * Joins the past job fields into two comma-separated strings, checks the required fields, and when
 * the checks pass opens the second personal info screen and starts a save task. Job titles feed
 * sportId and companies feed trainId, read from the rows that AddPastJobClickListener2 registered.
 * The visibility of locationLayout decides which location field is required and whether SaveTask
 * or InternationalSaveTask runs.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

//------------------------------------------------------------------------
/// goes to Next Page
//------------------------------------------------------------------------
	class NextButtonClickListener implements View.OnClickListener {
		
	NextButtonClickListener(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo_Recreational activity;
		
		@Override
		public void onClick(View v) 
		{
			// The arrays are rebuilt on every click from the current rows, in row order.
			activity.sportOptions=new String[activity.pastJobEdits.size()];
			activity.levelOptions=new String[activity.pastCompanyEdits.size()];
			
			for (int i = 0; i < activity.pastJobEdits.size(); i++) 
			{
				activity.sportOptions[i]=activity.pastJobEdits.get(i).
						getText().toString();
			}
			for (int i = 0; i < activity.pastCompanyEdits.size(); i++) 
			{
				activity.levelOptions[i]=activity.pastCompanyEdits.get(i).
						getText().toString();
			}
			// trainId is the main company field followed by each row's company, with one comma
			// after every entry and empty entries leaving only the comma; the last comma is then
			// removed. Example: main "A", rows "B" and "" give "A,B,," and then "A,B,". An empty
			// main field with no rows gives "," which, being one character long, is kept as it is.
			StringBuilder sb=new StringBuilder();
			if(activity.pastCompanyEdit.getText().toString().trim()!=null
					&&activity.pastCompanyEdit.getText().toString().trim().length()>0)
			{
				// The emptiness test uses trimmed text but the untrimmed text is appended, so
				// surrounding spaces are kept.
				sb.append(activity.pastCompanyEdit.getText().toString());
				sb.append(",");
			}
			else
			{
				sb.append(",");
			}
			for (int i = 0; i < activity.levelOptions.length; i++) 
			{
				if(activity.levelOptions[i]!=null
						&&activity.levelOptions[i].length()>0)
				{
					sb.append(activity.levelOptions[i]);
					sb.append(",");
				}
				else
				{
					sb.append(",");
				}
				
			}
			if(sb.length()>=2)
			{
				sb.deleteCharAt(sb.length()-1);
			}
			
			activity.trainId=sb.toString();
			
			
			
			// sportId is built the same way from pastJobTitleEdit and the job title rows.
			StringBuilder sport=new StringBuilder();
			if(activity.pastJobTitleEdit.getText().toString().trim()!=null
					&&activity.pastJobTitleEdit.getText().toString().trim().length()>0)
			{
				sport.append(activity.pastJobTitleEdit.getText().toString());
				sport.append(",");
			}
			else
			{
				sport.append(",");
			}
			for (int i = 0; i < activity.sportOptions.length; i++) 
			{
				if(activity.sportOptions[i]!=null
						&&activity.sportOptions[i].length()>0)
				{
					sport.append(activity.sportOptions[i]);
					sport.append(",");
				}
				else
				{
					sport.append(",");
				}
				
			}
			if(sport.length()>=2)
			{
				sport.deleteCharAt(sport.length()-1);
			}
			
			activity.sportId=sport.toString();
			
			// With locationLayout visible, locationEdit must have text and SaveTask runs.
			// Otherwise InternationalSaveTask runs.
			if(activity.locationLayout.getVisibility()==View.VISIBLE)
			{	
				// The checks run in order and stop at the first empty field with a single toast.
				// Text made only of spaces counts as empty because of trim.
				if(activity.pursuitsEdit.getText().toString().trim().equalsIgnoreCase(""))
				{
					Toast.makeText(activity.getApplicationContext(), 
							"You must enter a primary athletic pursuit to continue.", 
							Toast.LENGTH_LONG).show();
				}
				else if(activity.competeLevelText.getText().toString().trim().equalsIgnoreCase(""))
				{
					Toast.makeText(activity.getApplicationContext(), 
							"You must enter a competition level to continue.", 
							Toast.LENGTH_LONG).show();
				}
				else if(activity.locationEdit.getText().toString().trim().equalsIgnoreCase(""))
				{
					Toast.makeText(activity.getApplicationContext(), 
							"You must enter a location to continue.", Toast.LENGTH_LONG).show();
				}
				else
				{
					activity.finishOnBack=true;
					Intent intent=new Intent(activity,
							ActivityPersonalInfo2_Recreational.class);
					// None of the text fields checked above is passed in the Intent. The extras
					// carry values the activity already holds.
					intent.putExtra("gender", activity.gender);
					intent.putExtra("ethnicity", activity.ethnicity);
					intent.putExtra("bdate", activity.birthDate);
					intent.putExtra("phone", activity.phone);
					intent.putExtra("career", activity.career);
					intent.putExtra("second", activity.secondSport);
					intent.putExtra("collegeid", activity.collegeId);
					intent.putExtra("collegename", activity.collegeName);
					intent.putExtra("degree", activity.degree);
					intent.putExtra("degreeid", activity.degreeId);
					
					activity.startActivity(intent);
					
					// save data
					activity.new SaveTask(activity).execute();
					
				}
			}
			else
			{
				// Here canadaLocationEdit is required only while canadaLocationLayout is visible.
				// With the state, city and zip rows shown, pursuits and competition level are the
				// only checks.
				if(activity.pursuitsEdit.getText().toString().trim().equalsIgnoreCase(""))
				{
					Toast.makeText(activity.getApplicationContext(), 
							"You must enter a primary athletic pursuit to continue.", 
							Toast.LENGTH_LONG).show();
				}
				else if(activity.competeLevelText.getText().toString().trim().equalsIgnoreCase(""))
				{
					Toast.makeText(activity.getApplicationContext(), 
							"You must enter a competition level to continue.", 
							Toast.LENGTH_LONG).show();
				}
				else if(activity.canadaLocationLayout.getVisibility()==View.VISIBLE&&
						activity.canadaLocationEdit.getText().toString().trim().equalsIgnoreCase(""))
				{
					Toast.makeText(activity.getApplicationContext(), "You must enter a location to continue.", Toast.LENGTH_LONG).show();
				}
				else
				{
					activity.finishOnBack=true;
					Intent intent=new Intent(activity,
							ActivityPersonalInfo2_Recreational.class);
					intent.putExtra("gender", activity.gender);
					intent.putExtra("ethnicity", activity.ethnicity);
					intent.putExtra("bdate", activity.birthDate);
					intent.putExtra("phone", activity.phone);
					intent.putExtra("career", activity.career);
					intent.putExtra("second", activity.secondSport);
					intent.putExtra("collegeid", activity.collegeId);
					intent.putExtra("collegename", activity.collegeName);
					intent.putExtra("degree", activity.degree);
					intent.putExtra("degreeid", activity.degreeId);
					
					activity.startActivity(intent);
					
					// save data
					activity.new InternationalSaveTask(activity).execute();
					
				}
			}
			
		}
	}
