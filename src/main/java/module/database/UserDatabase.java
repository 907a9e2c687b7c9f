/*
 * Caches the app's data in a local SQLite file of text-only tables: user details, registration id,
 * counters, news items, companies, network members, notifications, contacts and recruiters.
 * Callers fetch the shared helper with getInstance, call open() to fill the database field, and
 * then use the save, get and clear methods, ending with close(). Save methods only append rows,
 * and single-record getters read the first row, so callers clear a table before saving its
 * replacement. Every getter reads columns by position, so the column order in onCreate must stay
 * in step with the cursor indexes.
 */
package module.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import module.auth.UserInfo;
import module.company.CompanyItem;
import module.contact.Contact;
import module.members.NetworkUser;
import module.notification.NotificationItem;
import module.recruiter.Recruiter;
import module.wall.FuelItem;

public class UserDatabase extends SQLiteOpenHelper {

	
	/**
	 * Created on the first getInstance call and reused afterwards. The Context passed to later
	 * calls is ignored.
	 */
	static UserDatabase instance;
	/**
	 * Set only by open(). Every query method goes through this field, so calling any of them
	 * before open() throws a NullPointerException.
	 */
	SQLiteDatabase database;
	
	/**
	 * open() reads the static instance rather than this object, so a helper built directly still
	 * depends on getInstance having run.
	 */
	public UserDatabase(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		
	}
	
	public static UserDatabase getInstance(Context context)
	{
		if(instance==null)
		{
			// Raising the version number makes the platform call onUpgrade on existing installs,
			// which drops and rebuilds every table, losing cached data.
			instance= new UserDatabase(context, "user.db", null, 9);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	
		// Dropping first means onCreate always ends with empty tables of the current shape,
		// whether the platform calls it on a fresh file or onUpgrade calls it.
		db.execSQL("DROP TABLE IF EXISTS user_detail");
		db.execSQL("DROP TABLE IF EXISTS user_contact");
		db.execSQL("DROP TABLE IF EXISTS CurrentReg");
		db.execSQL("DROP TABLE IF EXISTS notification");
		db.execSQL("DROP TABLE IF EXISTS network");
		db.execSQL("DROP TABLE IF EXISTS fuel");
		db.execSQL("DROP TABLE IF EXISTS company");
		db.execSQL("DROP TABLE IF EXISTS job");
		db.execSQL("DROP TABLE IF EXISTS recruiter");
		db.execSQL("DROP TABLE IF EXISTS messages_reply");
		db.execSQL("DROP TABLE IF EXISTS all_counter");
		
		
		// All columns are untyped text with no keys or constraints, so duplicate rows are
		// accepted. The order in each statement fixes the indexes the getters use; for example,
		// steps is position 8 of user_detail.
		try{
		db.execSQL("create table if not exists user_detail(user_id" +
				" text," +
				"first_name text,last_name text,profile_image text,email text,reg_date text,level text," +
				"point text,steps text,type text,intern text,recreational text,masterflag text,forget_password text," +
				"influencer text);");
		
		db.execSQL("create table if not exists CurrentReg(regid text);");
		
		db.execSQL("create table if not exists user_contact(user_id text,name text,profile_image text,level text,point text," +
				"title text,type text,company text);");
		
		db.execSQL("create table if not exists notification(post_id text,like_post_comment_image text,user_image" +
				" text,n_message text,displayDate text,n_id text,n_time text,n_image text," +
				"n_type text,n_user_id text,n_user_type text,earn_point text,img_width text,img_height text," +
				"first_name text,full_name text,Master_notifiction_img text,Master_notifiction_img_width text," +
				"Master_notifiction_img_height text,Master_img text);");
		
		
		db.execSQL("create table if not exists network(user_id text,name text,title text,company" +
				" text,profile_image text,request text,logo_image text,level text,point text," +
				"university text,sort_sports text,img_height text,img_width text,p_img_height text,p_img_width text,influencer text,is_followed_by_me text);");
		
		
		db.execSQL("create table if not exists fuel(f_id text,title text,image text,views text,count_id text);");
		
		db.execSQL("create table if not exists company(c_id text,title" +
				" text,c_image text,desc text,com_image text);");
		
		
		db.execSQL("create table if not exists job(job_link text,title text," +
				"user_image text,company_name text,location text,com_image" +
				" text,post_date text,job_id text,job_ids text,indeed_counter text,job_type text);");
		
		db.execSQL("create table if not exists recruiter(id text,user_photo text," +
				"job_title text,company text,recipient text,points" +
				" text,level text,badge_count text,bronze text,silver text,gold" +
				" text,rec_name text);");
		
		db.execSQL("create table if not exists messages_reply(msg_id text,message text,rplay_date text);");
		
		db.execSQL("create table if not exists all_counter(message_counter text,notication_counter text,wallpost_counter text);");
		
		
		
		
	}
	catch(SQLException ex)
	{
		// The exception is printed and not rethrown, so any create statements after the failing
		// one are skipped and those tables stay missing.
		ex.printStackTrace();
	}
	
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// oldVersion and newVersion are not consulted: every upgrade drops all eleven tables
		// before rebuilding.
		db.execSQL("DROP TABLE IF EXISTS user_detail");
		db.execSQL("DROP TABLE IF EXISTS user_contact");
		db.execSQL("DROP TABLE IF EXISTS CurrentReg");
		db.execSQL("DROP TABLE IF EXISTS notification");
		db.execSQL("DROP TABLE IF EXISTS network");
		db.execSQL("DROP TABLE IF EXISTS fuel");
		db.execSQL("DROP TABLE IF EXISTS company");
		db.execSQL("DROP TABLE IF EXISTS job");
		db.execSQL("DROP TABLE IF EXISTS recruiter");
		db.execSQL("DROP TABLE IF EXISTS messages_reply");
		db.execSQL("DROP TABLE IF EXISTS all_counter");

		try{
		// onCreate repeats the drops, which are no-ops here because of IF EXISTS.
		onCreate(db);
		}catch(SQLException ex)
		{
			ex.printStackTrace();
		}
		
	}
	
	public void open()
	{
		// Stores the writable handle in the shared field so that all later calls on the singleton
		// use it.
		database=instance.getWritableDatabase();
	}
	
	public boolean clearAll(){
		
		// Empties all eleven tables but keeps their schema. The method always returns true, so any
		// failure surfaces only as an exception.
		database.execSQL("delete from user_detail");
		database.execSQL("delete from notification");
		database.execSQL("delete from network");
		database.execSQL("delete from fuel");
		database.execSQL("delete from company");
		database.execSQL("delete from job");
		database.execSQL("delete from messages_reply");
		
		database.execSQL("delete from CurrentReg");
		database.execSQL("delete from recruiter");
		
		
		
		database.execSQL("delete from user_contact");
		database.execSQL("delete from all_counter");
		return true;
		
	}
	
	
	/**
	 * Appends a row instead of replacing one. Since getRegId returns only the first row the query
	 * yields, call clearCurrentReg before saving a new id.
	 */
	public boolean saveRegId(String regid){
		
		ContentValues cv=new ContentValues();
		cv.put("regid", regid);
	
		database.insert("CurrentReg", null, cv);
		
		return true;
	}
	
	public String getRegId()
	{
		// An empty string is returned when CurrentReg holds no row.
		String regid="";
		Cursor c=database.query("CurrentReg", new String[]{"regid"}, null, null, null, null, null);
		c.moveToFirst();
		
		// On an empty cursor, moveToFirst leaves the cursor after the last row, so this check
		// picks the empty branch.
		if(!c.isAfterLast())
		{
			regid=c.getString(0);
			c.close();
			
		}else
		{
			c.close();
		}
		return regid;
		
	}
	
	public boolean clearCurrentReg()
	{
		database.delete("CurrentReg", null, null);
		return true;
	}
	
	/**
	 * Inserts a new row every time. getUser reads only the first row, which is why LoginTask calls
	 * clearUser before this.
	 */
	public boolean saveUser(UserInfo user){
		
		ContentValues cv=new ContentValues();
		cv.put("user_id", user.userId);
		cv.put("first_name", user.firstName);
		cv.put("last_name", user.lastName);
		cv.put("profile_image", user.imagePath);
		cv.put("email", user.email);
		cv.put("reg_date", user.regDate);
		cv.put("level", user.level);
		cv.put("point", user.point);
		cv.put("steps", user.steps);
		cv.put("type", user.userType);
		cv.put("intern", user.intern);
		cv.put("recreational", user.recreational);
		cv.put("masterflag", user.masterFlag);
		cv.put("forget_password", user.forgetPassword);
		cv.put("influencer", user.influencer);
		
		database.insert("user_detail", null, cv);
		
		return true;
		
	}
	
	/**
	 * Appends one row of the three counters. getCounters reads only the first row, so
	 * clearCounters should run before saving fresh values.
	 */
	public boolean saveCounters(UserInfo user)
	{
		ContentValues cv=new ContentValues();
		cv.put("message_counter", user.messageCounter);
		
		cv.put("notication_counter", user.notificationCounter);
		cv.put("wallpost_counter", user.wallPostCounter);
		
		
			database.insert("all_counter", null, cv);
		
		return true;
	}
	
	public boolean clearCounters()
	{
		database.execSQL("delete from all_counter");
		return true;
	}
	
	
	
	/**
	 * Returns a UserInfo with only its three counter fields set from the table. When the table is
	 * empty, it returns a new UserInfo untouched.
	 */
	public UserInfo getCounters(){
		
		UserInfo user=new UserInfo();
		// A null column list yields every column in table order, so indexes 0 to 2 map to the
		// message, notification and wall-post counters.
		Cursor c=database.query("all_counter", null, null, null, null, null, null);
		c.moveToFirst();
		
		if(!c.isAfterLast())
		{
			user.messageCounter=c.getString(0);
			user.notificationCounter=c.getString(1);
			user.wallPostCounter=c.getString(2);
			c.close();
			
		}else
		{
			c.close();
		}
		return user;
	}

	public boolean clearNotifications()
	{
		database.execSQL("delete from notification");
		return true;
	}
	
	/**
	 * The fifteen indexes from 0 to 14 follow the user_detail column order, from user_id to
	 * influencer. With no row, it returns a new UserInfo with nothing copied.
	 */
	public UserInfo getUser(){
		
		UserInfo user=new UserInfo();
		Cursor c=database.query("user_detail", null, null, null, null, null, null);
		c.moveToFirst();
		
		if(!c.isAfterLast())
		{
			user.userId=c.getString(0);
			user.firstName=c.getString(1);
			user.lastName=c.getString(2);
			user.imagePath=c.getString(3);
			user.email=c.getString(4);
			user.regDate=c.getString(5);
			user.level=c.getString(6);
			user.point=c.getString(7);
			user.steps=c.getString(8);
			user.userType=c.getString(9);
			user.intern=c.getString(10);
			user.recreational=c.getString(11);
			user.masterFlag=c.getString(12);
			user.forgetPassword=c.getString(13);
			user.influencer=c.getString(14);
			
			c.close();
		}else
		{
			c.close();
		}
		return user;
	}
	
	public boolean clearUser()
	{
		database.delete("user_detail", null, null);
		return true;
	}
	
	public boolean clearNetwork()
	{
		database.execSQL("delete from network");
		return true;
	}
	
	/**
	 * Inserts one row per item in list order, with each insert on its own. A failure partway
	 * leaves the earlier rows stored, and an empty list inserts nothing.
	 */
	public boolean saveFuel(List<FuelItem> fuels){
		
		int total=fuels.size();
		for(int i=0;i<total;i++)
		{
			FuelItem fuel=fuels.get(i);
			
			ContentValues cv=new ContentValues();
			cv.put("f_id", fuel.newsId);
			cv.put("title", fuel.title);
			cv.put("image", fuel.imageUrl);
			cv.put("views", fuel.views);
			cv.put("count_id", fuel.countId);
			
			database.insert("fuel", null, cv);
			
			
		}
		
		return true;
		
	}
	
	public boolean clearFuel()
	{
		database.execSQL("delete from fuel");
		return true;
	}
	
	public List<FuelItem> getFuel()
	{
		List<FuelItem> fuels=new ArrayList<FuelItem>();
		
		Cursor c=database.query("fuel", null, null, null, null, null, null);
		c.moveToFirst();
		
		c.moveToFirst();
		// Walks every row until the cursor passes the last one. An empty table gives an empty
		// list, never null.
		while(!c.isAfterLast()){
			FuelItem fuel=new FuelItem();
			
			fuel.newsId=c.getString(0);
			fuel.title=c.getString(1);
			fuel.imageUrl=c.getString(2);
			fuel.views=c.getString(3);
			fuel.countId=c.getString(4);
			fuels.add(fuel);
			
		c.moveToNext();
		}
		
		c.close();
		return fuels;
		
	}
	
	/**
	 * Appends one company row per item. Nothing is replaced, so clearCompanies must run first to
	 * avoid duplicates.
	 */
	public boolean saveCompanies(List<CompanyItem> companyList){
		
		int totalList=companyList.size();
		
		for(int i=0;i<totalList;i++)
		{
			CompanyItem item=companyList.get(i);
			ContentValues cv=new ContentValues();
			cv.put("c_id", item.id);
			cv.put("title", item.title);
			cv.put("c_image", item.imageUrl);
			cv.put("desc", item.description);
			cv.put("com_image", item.companyImage);
			
			database.insert("company", null, cv);
			
		}
		
		return true;
		
	}
	public boolean clearCompanies()
	{
		database.execSQL("delete from company");
		return true;
	}
	
	public List<CompanyItem> getCompanies()
	{
		List<CompanyItem> companies=new ArrayList<CompanyItem>();
		Cursor c=database.query("company", null, null, null, null, null, null);
		c.moveToFirst();
		
		c.moveToFirst();
		while(!c.isAfterLast()){
			
			CompanyItem item=new CompanyItem();
			// Indexes 0 to 4 follow the company columns c_id, title, c_image, desc and com_image.
			item.id=c.getString(0);
			item.title=c.getString(1);
			item.imageUrl=c.getString(2);
			item.description=c.getString(3);
			item.companyImage=c.getString(4);
			
			companies.add(item);
			c.moveToNext();
		}
		
		c.close();
		return companies;
		
		
		
	}
	
	/**
	 * Writes seventeen columns per member. Note the renames: university holds schoolName,
	 * img_height and img_width hold the logo size, and p_img_height and p_img_width hold the
	 * profile image size.
	 */
	public boolean saveNetwork(List<NetworkUser> users){
		
		int total=users.size();
		for(int i=0;i<total;i++)
		{
			NetworkUser user=users.get(i);
			ContentValues cv=new ContentValues();
			cv.put("user_id", user.userId);
			cv.put("name", user.name);
			cv.put("title", user.title);
			cv.put("company", user.company);
			cv.put("profile_image", user.profileImage);
			cv.put("request", user.request);
			cv.put("logo_image", user.logoUrl);
			cv.put("level", user.level);
			cv.put("point", user.points);
			cv.put("university", user.schoolName);
			cv.put("sort_sports", user.sortSports);
			cv.put("img_height", user.logoUrlHeight);
			cv.put("img_width", user.logoUrlWidth);
			cv.put("p_img_height", user.imageHeight);
			cv.put("p_img_width", user.imageWidth);
			cv.put("influencer", user.isInfluencer);
			cv.put("is_followed_by_me", user.isFollowedByMe);
			
			database.insert("network", null, cv);
			
		}
		
		return true;
	}
	
	public List<NetworkUser> getNetwork(){
		
		List<NetworkUser> users=new ArrayList<NetworkUser>();
		Cursor c=database.query("network", null, null, null, null, null, null);
		c.moveToFirst();
		
		c.moveToFirst();
		while(!c.isAfterLast()){
			
			NetworkUser user=new NetworkUser();
			// Indexes 0 to 16 must match the seventeen network columns in create order. Adding a
			// column anywhere but the end shifts every later index.
			user.userId=c.getString(0);
			user.name=c.getString(1);
			user.title=c.getString(2);
			user.company=c.getString(3);
			user.profileImage=c.getString(4);
			user.request=c.getString(5);
			user.logoUrl=c.getString(6);
			user.level=c.getString(7);
			user.points=c.getString(8);
			user.schoolName=c.getString(9);
			user.sortSports=c.getString(10);
			user.logoUrlHeight=c.getString(11);
			user.logoUrlWidth=c.getString(12);
			user.imageHeight=c.getString(13);
			user.imageWidth=c.getString(14);
			user.isInfluencer=c.getString(15);
			user.isFollowedByMe=c.getString(16);
			users.add(user);
			
			c.moveToNext();
			
		}
		c.close();
		return users;
	}
	
	/**
	 * Writes twenty columns per notification. The first_name column holds fromUsername, and n_time
	 * holds maxTime.
	 */
	public boolean saveNotifications(List<NotificationItem> notifications)
	{
		int total=notifications.size();
		for(int i=0;i<total;i++){
			NotificationItem notification=notifications.get(i);
			ContentValues cv=new ContentValues();
			cv.put("post_id", notification.postId);
			cv.put("like_post_comment_image", notification.likeImage);
			cv.put("user_image", notification.userPhoto);
			cv.put("n_message", notification.message);
			cv.put("displayDate", notification.displayDate);
			cv.put("n_id", notification.id);
			cv.put("n_time", notification.maxTime);
			cv.put("n_image", notification.notificationImage);
			cv.put("n_type", notification.type);
			cv.put("n_user_id", notification.fromUserId);
			cv.put("n_user_type", notification.fromUserType);
			cv.put("earn_point", notification.earnPoint);
			cv.put("img_width", notification.imgWidth);
			cv.put("img_height", notification.imgHeight);
			
			
			cv.put("first_name", notification.fromUsername);
			cv.put("full_name", notification.fullname);
			cv.put("Master_notifiction_img", notification.masterNotificationImage);
			cv.put("Master_notifiction_img_width", notification.masterImgWidth);
			cv.put("Master_notifiction_img_height", notification.masterImgHeight);
			cv.put("Master_img", notification.masterImage);
			
			database.insert("notification", null, cv);
		}
		
		return true;
		
	}
	
	public List<NotificationItem> getNotifications()
	{
		List<NotificationItem> notifications=new ArrayList<NotificationItem>();
		Cursor c=database.query("notification", null, null, null, null, null, null);
		c.moveToFirst();
		
		c.moveToFirst();
		while(!c.isAfterLast()){
			
			NotificationItem notification=new NotificationItem();
			// Indexes 0 to 19 follow the notification column order from post_id to Master_img.
			notification.postId=c.getString(0);
			notification.likeImage=c.getString(1);
			notification.userPhoto=c.getString(2);
			notification.message=c.getString(3);
			notification.displayDate=c.getString(4);
			notification.id=c.getString(5);
			notification.maxTime=c.getString(6);
			notification.notificationImage=c.getString(7);
			notification.type=c.getString(8);
			notification.fromUserId=c.getString(9);
			notification.fromUserType=c.getString(10);
			notification.earnPoint=c.getString(11);
			notification.imgWidth=c.getString(12);
			notification.imgHeight=c.getString(13);
			notification.fromUsername=c.getString(14);
			notification.fullname=c.getString(15);
			notification.masterNotificationImage=c.getString(16);
			notification.masterImgWidth=c.getString(17);
			notification.masterImgHeight=c.getString(18);
			notification.masterImage=c.getString(19);
			notifications.add(notification);
			c.moveToNext();
		}
		c.close();
		return notifications;
		
	}
	
	/**
	 * Reads every user_contact row; its eight columns map to indexes 0 to 7, from user_id to
	 * company.
	 */
	public List<Contact> getContacts()
	{
		
		List<Contact> contactDetails=new ArrayList<Contact>();
		Cursor c=database.query("user_contact", null, null, null, null, null, null);
		c.moveToFirst();
		
		c.moveToFirst();
		while(!c.isAfterLast()){
			
			Contact contact=new Contact();
			
			contact.userId=c.getString(0);
			contact.name=c.getString(1);
			contact.profileImage=c.getString(2);
			contact.level=c.getString(3);
			contact.point=c.getString(4);
			contact.title=c.getString(5);
			contact.type=c.getString(6);
			contact.company=c.getString(7);
			contactDetails.add(contact);
			c.moveToNext();
			
		}
		
		c.close();
	
		return contactDetails;
		
	}
	
	/**
	 * Reads every recruiter row, mapping its twelve columns to indexes 0 to 11, from id to
	 * rec_name.
	 */
	public List<Recruiter> getRecruiters(){
		List<Recruiter> recruiters=new ArrayList<Recruiter>();
		Cursor c=database.query("recruiter", null, null, null, null, null, null);
		c.moveToFirst();
		
		c.moveToFirst();
		while(!c.isAfterLast())
		{
			Recruiter recruiter=new Recruiter();
			recruiter.id=c.getString(0);
			recruiter.userPhoto=c.getString(1);
			recruiter.jobTitle=c.getString(2);
			recruiter.company=c.getString(3);
			recruiter.recipient=c.getString(4);
			recruiter.points=c.getString(5);
			recruiter.level=c.getString(6);
			recruiter.badgeCount=c.getString(7);
			recruiter.bronze=c.getString(8);
			recruiter.silver=c.getString(9);
			recruiter.gold=c.getString(10);
			recruiter.recName=c.getString(11);
			recruiters.add(recruiter);
			
			c.moveToNext();
		}
		
		c.close();
		
		return recruiters;
	}
	
	
	
	@Override
	public void close()
	{
		// Closes only the handle that open() obtained. The singleton stays cached, so later users
		// must call open() again before querying.
		if(database!=null)
		{
			database.close();
		}
	}

}
