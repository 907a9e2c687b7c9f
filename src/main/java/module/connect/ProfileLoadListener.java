/*
 * Hides the row's progress bar when either of its two callbacks runs. SearchResultAdapter passes
 * it with the row's holder when compact is true.
 */
package module.connect;

import android.view.View;

import com.d.a.l;

class ProfileLoadListener implements l
{
  final SearchResultAdapter adapter;
  private final SearchResultAdapter.SearchViewHolder holder;
  
  ProfileLoadListener(SearchResultAdapter adapter, SearchResultAdapter.SearchViewHolder holder)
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
