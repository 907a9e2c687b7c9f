package com.dalvavel;

import module.common.util.AppUtils;

class DismissDropDownRunnable implements Runnable {
					DismissDropDownRunnable(SearchTimerTask task) {
						this.task = task;
					}

					final SearchTimerTask task;

					/**
					 * Also sets isRegistered, so a short or empty college text does not block
					 * saving.
					 */
					@Override
					public void run() {
						task.owner.activity.collegeEdit
								.dismissDropDown();

						AppUtils.isRegistered = true;
					}
				}
