/*
 * Validates and saves the personal info form when submit is clicked. It hides the keyboard, sets
 * finishAfterSave, and builds trainId and sportId from the main past job fields and the added rows
 * the same way NextButtonClickListener does. It then checks the fields of whichever location
 * layout is visible. When every check passes, it posts a scroll to the top and starts SaveTask for
 * the zip code layout, or InternationalSaveTask for the other two layouts.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

//	---------------------------------------------------------------------------
/**Validates and saves data while clicking submit button
	 */
	class SubmitClickListener2 implements View.OnClickListener 
	{
	
	SubmitClickListener2(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo_Recreational activity;

		@Override
		public void onClick(View v) 
		{
			//hide keypad
			InputMethodManager imm = (InputMethodManager) activity
		              .getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden before any check, so it closes even when validation fails.
			imm.hideSoftInputFromWindow(activity.saveText.getWindowToken(), 0);
			// Set before validation, so it stays true even when a check fails and no save starts.
			activity.finishAfterSave=true;
			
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
			// trainId is the main company field, then each row's company, with a comma after every
			// entry, including empty ones. Example: main "", rows "X" and "Y" give ",X,Y," and
			// then ",X,Y" once the trailing comma is dropped.
			StringBuilder sb=new StringBuilder();
			// The emptiness test uses trimmed text, but the untrimmed text is what gets appended.
			if(activity.pastCompanyEdit.getText().toString().trim()!=null
					&&activity.pastCompanyEdit.getText().toString().trim().length()>0)
			{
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
			// A lone "," from an empty main field with no rows is shorter than two characters, so
			// it is kept.
			if(sb.length()>=2)
			{
				sb.deleteCharAt(sb.length()-1);
			}
			
			activity.trainId=sb.toString();
			
			
			
			// sportId follows the same rule, using pastJobTitleEdit and the job title rows.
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
			
			
				// The zip code layout requires locationEdit with at least five trimmed characters
				// and uses SaveTask. The Canada layout requires canadaLocationEdit with at least
				// seven and uses InternationalSaveTask. Otherwise, country, city, state and zip
				// code must be non-empty. Each success posts its own ScrollToTopRunnable before
				// the task starts.
				if(activity.locationLayout.getVisibility()==View.VISIBLE) 
         		{
					
					// Pursuits, competition level, day, month, year and location are checked in
					// that order, and the first empty one shows a single long toast. Text made
					// only of spaces counts as empty.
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
					else if(activity.dayText.getText().toString().trim().
							equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), "Please select day.",
								Toast.LENGTH_LONG).show();
					}
					else if(activity.monthText.getText().toString().trim().
							equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), "Please select month.",
								Toast.LENGTH_LONG).show();
					}
					else if(activity.yearText.getText().toString().trim().
							equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), "Please select year.",
								Toast.LENGTH_LONG).show();
					}
					else if(activity.locationEdit.getText().toString().trim().equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), 
								"You must enter a location to continue.", Toast.LENGTH_LONG).show();
					}
					else if(activity.locationEdit.getText().toString().trim().length()<5)
					{
						// A trimmed length below five fails, so "1234" is rejected and "12345"
						// passes. Longer input is not rejected here.
						Toast.makeText(activity.getApplicationContext(), 
								"Please enter a valid zip code.", Toast.LENGTH_LONG).show();
					}
					
					else
					{
						//scroll view to top
						activity.scrollView.post(new ScrollToTopRunnable2(this));
						
						// save data
						activity.new SaveTask(activity).execute();
						
					}
					
				}
				else if(activity.canadaLocationLayout.getVisibility()==View.VISIBLE) 
         		{
					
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
					else if(activity.dayText.getText().toString().trim().
							equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), "Please select day.",
								Toast.LENGTH_LONG).show();
					}
					else if(activity.monthText.getText().toString().trim().
							equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), "Please select month.",
								Toast.LENGTH_LONG).show();
					}
					else if(activity.yearText.getText().toString().trim().
							equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), "Please select year.",
								Toast.LENGTH_LONG).show();
					}
					else if(activity.canadaLocationEdit.getText().toString().trim().equalsIgnoreCase(""))
					{
				Toast.makeText(activity.getApplicationContext(), "You must enter a location to continue.", Toast.LENGTH_LONG).show();
					}
					else if(activity.canadaLocationEdit.getText().toString().trim().length()<7)
					{
				// Seven matches the form PostalCodeTextWatcher2 builds, three characters, a space,
				// then three more. "A1B 2C" has six and fails.
				Toast.makeText(activity.getApplicationContext(), "Please enter a valid zip code.", Toast.LENGTH_LONG).show();
					}
					else
					{
						//scroll view to top
						activity.scrollView.post(new ScrollToTopRunnable22(this));
						
						// save data
						activity.new InternationalSaveTask(activity).execute();
						
					}
					
				}
				else
				{
					// In this branch day, month and year are not checked, and the zip code only
					// has to be non-empty.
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
					else if(activity.countryText.getText().toString().trim().equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), "Please select a country.",
								Toast.LENGTH_LONG).show();
					}
					else if(activity.cityEdit.getText().toString().trim().equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), "Please enter city.",
								Toast.LENGTH_LONG).show();
					}
					else if(activity.stateEdit.getText().toString().trim().equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), "Please enter state.",
								Toast.LENGTH_LONG).show();
					}
					else if(activity.zipCodeEdit.getText().toString().trim().equalsIgnoreCase(""))
					{
						Toast.makeText(activity.getApplicationContext(), 
								"Please enter a valid zip code.", 
								Toast.LENGTH_LONG).show();
					}
					else
					{
						//scroll view to top
						activity.scrollView.post(new ScrollToTopRunnable3(this));
						
						// save data
						activity.new InternationalSaveTask(activity).execute();
					}
				}
		}

	}
