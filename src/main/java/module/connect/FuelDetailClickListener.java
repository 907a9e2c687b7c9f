/*
 * Opens ActivityFuelDetail for one FuelItem. It passes the stored user's id and type, plus the
 * item's news id and view count. The user is read from UserDatabase on every click, and the
 * database is opened and closed around that read.
 */
package module.connect;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityFuelDetail;
import module.database.UserDatabase;
import module.wall.FuelItem;

class FuelDetailClickListener implements View.OnClickListener
{
  final SearchResultAdapter adapter;
  private final FuelItem item;

  FuelDetailClickListener(SearchResultAdapter adapter, FuelItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
      UserDatabase database = UserDatabase.getInstance(adapter.context);

    database.open();

    // Both fields are read before the database is closed below.
    final String userId = database.getUser().userId;
    final String userType = database.getUser().userType;

    database.close();
    Intent intent = new Intent(adapter.context, ActivityFuelDetail.class);
    intent.putExtra("id", userId);
    intent.putExtra("type", userType);
    intent.putExtra("news_id", item.newsId);
    intent.putExtra("view", item.views);
    adapter.context.startActivity(intent);
  }
}
