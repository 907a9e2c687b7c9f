/*
 * Closes the resume screen by finishing its activity when the close control is clicked.
 */
package com.dalvavel;

import android.view.View;

class ResumeCloseListener implements View.OnClickListener {
    final ActivityResume resume;

    ResumeCloseListener(ActivityResume resume) {
        this.resume = resume;
    }


    @Override
    public void onClick(View view) {
        resume.finish();
    }
}
