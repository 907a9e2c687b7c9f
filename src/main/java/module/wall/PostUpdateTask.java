/*
 * Sends an edit in the background and keeps the server's reply. doInBackground2 passes the
 * message, post id, title, description and image URL to RequestFactory.createEditCommentRequest
 * and stores the ApiResponse in result. onPreExecute and onPostExecute add nothing, so no view is
 * updated from here.
 */
package module.wall;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class PostUpdateTask extends ContextTask {

    Context context;

    String message, imageUrl;
    String title, postId = "";
    String description;

    ApiResponse result;


    public PostUpdateTask(Context context, String message, String pid, String title, String description, String imageUrl) {
        this.context = context;
        this.message = message;
        this.postId = pid;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;


    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground2(String... params) {
        RequestFactory factory = RequestFactory.getInstance();
        // Argument order follows createEditCommentRequest: message, post id, title, description, image URL.
        result = factory.createEditCommentRequest(message, postId, title, description, imageUrl);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

    }

}
