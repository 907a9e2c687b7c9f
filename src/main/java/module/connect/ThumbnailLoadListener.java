/*
 * Hides the row's progress bar when either of its two callbacks runs. SearchResultAdapter passes
 * it with the row's holder for full-width images, when compact is false.
 */
package module.connect;

import android.view.View;

import com.d.a.l;

class ThumbnailLoadListener implements l
{
  final SearchResultAdapter adapter;
  private final SearchResultAdapter.SearchViewHolder holder;
  
  ThumbnailLoadListener(SearchResultAdapter adapter, SearchResultAdapter.SearchViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }
  
  @Override
  public void a()
  {
    holder.progress.setVisibility(View.GONE);
  }
  
  @Override
  public void b()
  {
    holder.progress.setVisibility(View.GONE);
  }
}
