/*
 * Loads item categories through the ApiService singleton and appends them to a list the caller
 * supplies. doInBackground2 keeps the fetched list in fetched, and onPostExecute then copies it
 * into target, refreshes the adapter and hides progressView.
 */
package module.category4;

import android.content.Context;
import android.view.View;

import java.util.List;

import module.common.api.ApiService;
import module.common.task.ContextTask;

public class CategoryLoadTask extends ContextTask {
    Context context;
    View progressView;
    CategoryAdapter adapter;
    List<Category> target;
    List<Category> fetched;


    public CategoryLoadTask(Context context,CategoryAdapter adapter,View progressView,List<Category> target) {
        this.context = context;
        this.progressView=progressView;
        this.adapter = adapter;
        this.target = target;

    }



    @Override
    protected Void doInBackground2(String... params) {
        ApiService aService = ApiService.getInstance();
        fetched = aService.fetchItemCategories();
        return null;
    }

    /**
     * Nothing is shown here; this task only ever hides progressView.
     */
    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // When nothing comes back, target is left unchanged and the progress view is still hidden.
        if(fetched!=null && fetched.size()>0) {
            int size = fetched.size();
            for (int i = 0; i < size; i++) {
                // Entries are appended to what target already holds, so running the task twice on
                // one list leaves each category in it twice.
                target.add(fetched.get(i));
            }
            adapter.notifyDataSetChanged();
        }
        progressView.setVisibility(View.GONE);

    }
}
