/*
 * Shows FuelItem results as rows with a title, a view count and an image scaled to a fixed width.
 * getView reuses rows through SearchViewHolder and first restores the image height saved when the
 * row was inflated. It then sizes the image from the item's own width and height, loads it
 * unsized, or shows a default drawable. The compact flag picks the target width and the load
 * listener that hides the progress bar. Each row opens FuelDetailClickListener when tapped.
 */
package module.connect;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;
import module.common.config.LinkUtils;
import module.wall.FuelItem;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter
{
  String filter = "0";
  Activity activity;
  Context context;
  private List<FuelItem> results;
  /**
   * Chooses compactWidth or normalWidth for every image whose dimensions are known.
   */
  boolean compact = false;
  int compactWidth;
  int normalWidth;
  
  public SearchResultAdapter(Context context, List<FuelItem> results, String filter, boolean compact, int normalWidth, int compactWidth)
  {
    this.compact = compact;
    this.context = context;
    this.results = results;
    this.filter = filter;
    // The context must be an Activity, or this cast throws ClassCastException.
    activity = ((Activity)context);
    this.compactWidth = compactWidth;
    this.normalWidth = normalWidth;
  }
  
  @Override
  public int getCount()
  {
    return results.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return results.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    SearchViewHolder holder;
    if (convertView == null)
    {
      holder = new SearchViewHolder();
      convertView = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.item_search, null);
      holder.profileImage = ((ImageView)convertView.findViewById(R.id.imageViewprofile));
      holder.titleView = ((TextView)convertView.findViewById(R.id.textViewtitle));
      holder.viewsView = ((TextView)convertView.findViewById(R.id.textViewviews));
      holder.progress = ((ProgressBar)convertView.findViewById(R.id.progressBarIMage));
      // Saved once from the freshly inflated layout, so later binds can restore it before sizing a
      // new item.
      holder.defaultImageHeight = holder.profileImage.getLayoutParams().height;
      convertView.setTag(holder);
    }
    else
    {
      holder = (SearchViewHolder)convertView.getTag();
    }
    FuelItem item = results.get(position);
    if ((item.title != null) && (item.title.length() > 0)) {
      holder.titleView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.title)));
    } else {
      holder.titleView.setText("");
    }
    if ((item.views != null) && (item.views.length() > 0)) {
      holder.viewsView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(new StringBuilder(String.valueOf(item.views)).append(" Views").toString())));
    } else {
      // A missing count shows this fixed text instead of a number.
      holder.viewsView.setText("0 View");
    }
    // A recycled row may still hold the scaled height of its previous item, so the default height
    // is restored first.
    RelativeLayout.LayoutParams defaultParams = (RelativeLayout.LayoutParams)holder.profileImage.getLayoutParams();
    defaultParams.height = holder.defaultImageHeight;
    holder.profileImage.setLayoutParams(defaultParams);
    if ((item.imageHeight != null) && (item.imageHeight.length() > 0) && (item.imageWidth != null) && (item.imageWidth.length() > 0))
    {
      // Only this branch shows the progress bar. Its load listener hides it again.
      holder.progress.setVisibility(View.VISIBLE);
      // Both strings must parse as integers. A zero width makes the division below throw
      // ArithmeticException.
      int imageHeight = Integer.valueOf(item.imageHeight);
      int imageWidth = Integer.valueOf(item.imageWidth);
      if (!compact)
      {
        // keep the image's aspect ratio at the target width
        int scaledHeight = imageHeight * this.normalWidth / imageWidth;
        // Multiplying before dividing keeps precision. For example, an 800 by 600 image at
        // normalWidth 400 gives 600*400/800 = 300. With integer truncation, 333 wide by 100 high
        // gives 40000/333 = 120.
        ab.a(this.context).a(item.imageUrl).a(this.normalWidth, scaledHeight).a(holder.profileImage, new ThumbnailLoadListener(this, holder));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.profileImage.getLayoutParams();
        // The view's height is set to the same scaled height that the load request asks for.
        layoutParams.height = scaledHeight;
        holder.profileImage.setLayoutParams(layoutParams);
      }
      else
      {
        // Same scaling with compactWidth. For example, 800 by 600 at 200 gives 150. This branch
        // uses ProfileLoadListener.
        int scaledHeight = imageHeight * this.compactWidth / imageWidth;
        ab.a(this.context).a(item.imageUrl).a(this.compactWidth, scaledHeight).a(holder.profileImage, new ProfileLoadListener(this, holder));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.profileImage.getLayoutParams();
        layoutParams.height = scaledHeight;
        holder.profileImage.setLayoutParams(layoutParams);
      }
    }
    else if ((item.imageUrl != null) && (item.imageUrl.length() > 0))
    {
      // Without dimensions the image loads at its default size, and the restored layout height
      // stays.
      ab.a(this.context).a(item.imageUrl).a(holder.profileImage);
    }
    else
    {
      // With no image URL at all, the bundled user drawable is shown.
      holder.profileImage.setImageResource(R.drawable.user);
    }
    // A new listener is set on every bind, so a recycled row opens the item it now shows.
    convertView.setOnClickListener(new FuelDetailClickListener(this, item));
    return convertView;
  }
  
  /**
   * Holds one row's child views and is stored as the row's tag. defaultImageHeight is the layout's
   * original image height.
   */
  static class SearchViewHolder
  {
    public ImageView profileImage;
    public TextView titleView;
    public TextView viewsView;
    public ProgressBar progress;
    public int defaultImageHeight;
  }
}
