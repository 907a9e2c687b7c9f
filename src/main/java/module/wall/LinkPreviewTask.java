/*
 * Fills a set of views with a preview of one link. The constructor reads the preview width from
 * resources, and onPreExecute clears the title, subtitle, description and image. doInBackground2
 * encodes the URL and asks RequestFactory for the preview. onPostExecute writes the decoded text
 * fields into the views and sizes the image view to the preview width, keeping the image's aspect
 * ratio. The result field carries the reply from the background step to the posting step.
 */
package module.wall;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;
import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class LinkPreviewTask extends ContextTask {

    ImageView imageView;
    TextView titleView, subtitleView, descriptionView;
    String url;

    Context context;
    ApiResponse result;
    int previewWidth;

    public LinkPreviewTask(Context context, String url, ImageView imageView, TextView titleView, TextView subtitleView, TextView descriptionView) {
        this.url = url;
        this.context = context;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        // getDimension returns pixels as a float, and the cast drops the fraction.
        previewWidth = (int) context.getResources().getDimension(R.dimen.web_preview_width);

    }

    @Override
    protected void onPreExecute() {
        // Clearing first keeps a reused view from showing an older link's preview while this one
        // loads.
        titleView.setText("");
        subtitleView.setText("");
        descriptionView.setText("");
        imageView.setImageBitmap(null);
    }

    @Override
    protected Void doInBackground2(String... params) {
        RequestFactory factory = RequestFactory.getInstance();
        // url is replaced by its encoded form, so after this step the field no longer holds the
        // caller's raw string.
        url = LinkUtils.encodeUrlParam(url);
        result = factory.createPostDataRequest(url);
        return null;


    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // With no result, the views stay as onPreExecute cleared them.
        if (this.result != null) {
            if (this.result.title != null && this.result.title.length() > 0) {
                titleView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(this.result.title)));
            }
            // The subtitle first takes the title and is overwritten by the URL when one is
            // present. It shows the URL if available and the title otherwise.
            if (this.result.title != null && this.result.title.length() > 0) {
                subtitleView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(this.result.title)));
            }
            if (this.result.url != null && this.result.url.length() > 0) {
                subtitleView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(this.result.url)));
            }
            if (this.result.description != null && this.result.description.length() > 0) {
                descriptionView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(this.result.description)));
            }
            // Only the image URL and height are checked before scaling. Without them the image is
            // cleared instead.
            if (this.result.imageUrl != null && this.result.imageUrl.length() > 0 && this.result.imageHeight != null && this.result.imageHeight.length() > 0) {
                imageView.setImageDrawable(null);
                // Multiplying before dividing keeps integer precision. An 800x400 image with a
                // 300-pixel preview width gives 400*300/800 = 150, whereas 400/800 first would
                // give 0.
                int previewHeight = (Integer.valueOf(this.result.imageHeight) * previewWidth) / Integer.valueOf(this.result.imageWidth);

                // Setting both sizes makes the view reserve the scaled area.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(previewWidth, previewHeight);
                imageView.setLayoutParams(layoutParams);
                ab.a(context).a(this.result.imageUrl).a(imageView);
            }
            else imageView.setImageDrawable(null);
        }

    }

}
