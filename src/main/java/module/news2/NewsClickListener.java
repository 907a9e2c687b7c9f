/*
 * Opens the news detail screen for a tapped row and passes the adapter's user id and type along
 * with the item's news id and view count.
 */
package module.news2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityFuelDetail;

import module.wall.FuelItem;

class NewsClickListener implements View.OnClickListener{    
    
    final NewsAdapter adapter;

    private final FuelItem news;

    NewsClickListener(NewsAdapter adapter, FuelItem item){       

        this.adapter = adapter;
        news = item;
    
   }

    public void onClick(View arg0) {
    	
    	Intent i=new Intent(adapter.context,ActivityFuelDetail.class);
    	// The user's id goes under "id" and the news item's id under "news_id".
    	i.putExtra("id",adapter.userId);
    	i.putExtra("type",adapter.userType);
    	i.putExtra("news_id", news.newsId);
    	i.putExtra("view", news.views);
    	adapter.context.startActivity(i);
    }

}
