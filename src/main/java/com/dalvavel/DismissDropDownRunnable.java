/*
 * Closes the college field's suggestion drop-down and sets LinkUtils.isRegistered to true. It is
 * posted when the query is too short.
 */
package com.dalvavel;

import module.common.config.LinkUtils;

class DismissDropDownRunnable implements Runnable {
					DismissDropDownRunnable(SearchTimerTask task) {
						this.task = task;
					}

					final SearchTimerTask task;

					@Override
					public void run() {
						task.owner.activity.collegeEdit
								.dismissDropDown();

						LinkUtils.isRegistered = true;
					}
				}
