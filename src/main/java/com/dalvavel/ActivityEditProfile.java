/*
 * Lets the signed-in member view and edit their own profile. onCreate binds the views, reads the
 * stored user from UserDatabase and, when that user has an email, starts ProfileLoadTask.
 * ProfileLoadTask fills the outer profileData in the background and then copies it into the fields
 * on the UI thread. onActivityResult handles gallery and camera results: it writes or reads the
 * image under external storage, shows it in photoView and records its path in photoPath.
 * SportsDialogTask and InterestsDialogTask fetch their lists into the shared fields sportsList and
 * interestsList, mark the entries named in a selection string, and show the list in a dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.images.loader.ImageLoader;
import com.module.widget.HorizontalListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import module.auth.UserInfo;
import module.common.application.AppController;
import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.category5.CategoryAdapter;
import module.location.ZipLookupTask;
import module.profile2.ConnectionListAdapter;
import module.profile.ProfileDetails;
import module.profile2.Profile;
import module.common.model.ApiResponse;
import module.category2.CategorySelectAdapter;

public class ActivityEditProfile extends ActivityBase {

  /**
   * Replaced by each SportsDialogTask background run and read by that task's onPostExecute, which
   * sets the checked marks on these same objects.
   */
  List<module.category2.Category> sportsList;

  List<module.category5.Category> interestsList;

  /**
   * Matched against requestCode in onActivityResult to choose the camera branch.
   */
  int cameraRequestCode = 999;

  private EasyTracker easyTracker = null;

  ActivityEditProfile.InterestsDialogTask interestsTask;
  ZipLookupTask profileFetcher;

  SportsDialogTask sportsTask;
  UserInfo userCredentials;

  ArrayList<String> checkedSportNames;
  ArrayList<String> pendingSportIds;

  ImageView photoView;

  ImageLoader imageLoader;

  ImageView backButton6;
  /**
   * Empty until an image result arrives; after that it holds the path of the file the shown image
   * was read back from.
   */
  String photoPath = "";

  EditText nameField, jobField, companyField, locationField, websiteField,
      bioField, pastEmployerField, activityField, personalField;

  TextView schoolView, sportsView, interestsView;
  TextView connectionsCountView;
  TextView saveView;

  HorizontalListView connectionsList;

  /**
   * Replaced with a fresh ProfileDetails at the start of each ProfileLoadTask background run, so
   * every field is null until that run copies it in.
   */
  ProfileDetails profileData;

  private GoogleAnalytics analytics;
  private Tracker tracker;

  // Analytics
  String analyticsCode;

  String pendingSelection;

  /**
   * Filled from the stored user in onCreate; an empty or null userName means no profile load is
   * started.
   */
  String userName = "", userSecret = "";
  String draftName = "", cityName = "", draftSchool = "", draftSports = "",
      draftCity = "";

  /**
   * Matched against requestCode in onActivityResult to choose the gallery branch.
   */
  static int galleryRequestCode = 100;
  /**
   * Applied to locationField, which receives the profile's postal code.
   */
  int numberInputType = InputType.TYPE_CLASS_NUMBER; // number input type

  /**
   * Loads the signed-in member's own profile into the outer profileData, and onPostExecute copies
   * it into the views. A profile that does not load leaves profileData empty.
   */
  public class ProfileLoadTask extends ContextTask {
    Context context;
    String email, password;

    public ProfileLoadTask(Context context, String email, String password) {
      this.context = context;
      this.email = email;
      this.password = password;
    }

    int retryCount = 0;

    @Override
    protected Void doInBackground2(String... params) {
      // The request uses the id and type of the user read in onCreate, not the email and password
      // given to the constructor.
      Profile profile = RequestFactory.getInstance().createProfileRequest(
          userCredentials.userId, userCredentials.userType);
      // Created before the null check, so onPostExecute can read its fields without a null check;
      // when no profile comes back every field stays null and every guard there skips its view.
      profileData = new ProfileDetails();
      if (profile != null) {
        profileData.name = profile.name;
        profileData.city = profile.city;
        profileData.schoolId = profile.schoolId;
        profileData.schoolName = profile.schoolName;
        profileData.connectionCount = profile.contactCount;
        profileData.jobTitle = profile.jobTitle;
        profileData.company = profile.company;
        // The postal code is stored as location and shown in the number-only locationField.
        profileData.location = profile.postalCode;
        profileData.pastEmployer = profile.pastEmployers;
        profileData.personal = profile.interests;
        // The profile's email marks a found profile, whose details (bio, photo...) are shown.
        profileData.details = profile.email;
        profileData.bio = profile.bio;
        profileData.activity = profile.activities;
        profileData.photoUrl = profile.imageUrl;
        profileData.website = profile.url;
        profileData.connections = profile.connections;
        // Each list is flattened by names(); for example, two sports named Golf and Tennis become
        // "Golf , Tennis".
        profileData.sports = names(profile.sports);
        profileData.interests = names(profile.professionalInterests);
      }
      return super.doInBackground2(params);
    }

    /** The names of a profile list as the pickers show them, "A , B"; null for none. */
    private String names(List<ApiResponse> items) {
      if (items == null) {
        return null;
      }
      StringBuilder names = new StringBuilder();
      for (ApiResponse item : items) {
        // The separator is added only once the builder holds text, so an empty list gives ""
        // rather than null, and onPostExecute treats that the same as null.
        names.append(names.length() > 0 ? " , " : "").append(item.name);
      }
      return names.toString();

    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Void result) {
      // Every field is set only when its value is non-empty, so the layout's own text stays in
      // place otherwise; values pass through decodeSpecialChars and then fromHtmlSafe before
      // display.
      if (profileData.name != null && profileData.name.length() > 0) {
        nameField.setText(LinkUtils.fromHtmlSafe(LinkUtils
            .decodeSpecialChars(profileData.name)));
      }
      if (profileData.city != null && profileData.city.length() > 0) {
        // The city is kept in cityName and is not put into any view here.
        cityName = profileData.city;
      }
      // The guard tests schoolId, but the text shown is schoolName.
      if (profileData.schoolId != null && profileData.schoolId.length() > 0) {
        schoolView.setText(LinkUtils.fromHtmlSafe(LinkUtils
            .decodeSpecialChars(profileData.schoolName)));
      }
      if (profileData.sports != null && profileData.sports.length() > 0) {
        sportsView.setText(LinkUtils.fromHtmlSafe(LinkUtils
            .decodeSpecialChars(profileData.sports)));
      }

      if (profileData.connectionCount != null
          && profileData.connectionCount.length() > 0) {
        // A count of "12" is shown as "Connections (12)".
        connectionsCountView.setText("Connections (" + profileData.connectionCount + ")");
      }

      if (profileData.jobTitle != null && profileData.jobTitle.length() > 0) {
        jobField.setText(LinkUtils.fromHtmlSafe(LinkUtils
            .decodeSpecialChars(profileData.jobTitle)));
      }

      if (profileData.company != null && profileData.company.length() > 0) {
        companyField.setText(LinkUtils.fromHtmlSafe(LinkUtils
            .decodeSpecialChars(profileData.company)));
      }

      if (profileData.location != null && profileData.location.length() > 0) {
        locationField.setText(LinkUtils.fromHtmlSafe(LinkUtils
            .decodeSpecialChars(profileData.location)));
      }
      if (profileData.pastEmployer != null
          && profileData.pastEmployer.length() > 0) {
        pastEmployerField.setText(LinkUtils.fromHtmlSafe(LinkUtils
            .decodeSpecialChars(profileData.pastEmployer)));
      }
      if (profileData.interests != null && profileData.interests.length() > 0) {
        interestsView.setText(LinkUtils.fromHtmlSafe(LinkUtils
            .decodeSpecialChars(profileData.interests)));
      }

      if (profileData.personal != null && profileData.personal.length() > 0) {
        personalField.setText(LinkUtils.fromHtmlSafe(LinkUtils
            .decodeSpecialChars(profileData.personal)));
      }

      // the remaining fields are filled only when the details are present
      if (profileData.details != null && profileData.details.length() > 0) {
        if (profileData.bio != null && profileData.bio.length() > 0) {
          bioField.setText(LinkUtils.fromHtmlSafe(LinkUtils
              .decodeSpecialChars(profileData.bio)));
        }

        if (profileData.activity != null && profileData.activity.length() > 0) {
          activityField.setText(LinkUtils.fromHtmlSafe(LinkUtils
              .decodeSpecialChars(profileData.activity)));
        }

        if (profileData.photoUrl != null && profileData.photoUrl.length() > 0) {
          // ImageLoader fetches the URL and places the picture into photoView.
          imageLoader.displayImage(profileData.photoUrl, photoView);
        }

        if (profileData.website != null && profileData.website.length() > 0) {
          websiteField.setText(LinkUtils.fromHtmlSafe(LinkUtils
              .decodeSpecialChars(profileData.website)));
        }
        if (profileData.connections != null
            && profileData.connections.size() > 0) {
          // The adapter is attached only for a non-empty list, so an empty one leaves the
          // horizontal list without an adapter.
          connectionsList.setAdapter(new ConnectionListAdapter(
              ActivityEditProfile.this, profileData.connections));
        }

      }

    }
  }

  /**
   * Returns null when external storage is not mounted. An IOException from createNewFile is
   * swallowed, so the returned File may not exist on disk. An existing file is kept, because
   * createNewFile does nothing when the file is already there.
   */
  final File createTempImageFile() {
    File imgFile = null;

    if (Environment.getExternalStorageState().equals(
        Environment.MEDIA_MOUNTED)) {
      imgFile = new File(Environment.getExternalStorageDirectory(),
          "temporary_holder.jpg");
      try {
        imgFile.createNewFile();
      } catch (IOException ex) {
      }
    }

    return imgFile;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    AppController appContoller = AppController.getInstance();
    // Both branches need a non-null data Intent; a cancelled result or a null Intent changes
    // nothing.
    if (requestCode == galleryRequestCode && resultCode == RESULT_OK
        && data != null) {

      // the picked image is read back from the temporary file
      createTempImageFile();
      // The path is rebuilt here rather than taken from createTempImageFile, which returns null
      // when storage is not mounted; this path is used either way.
      photoPath = Environment.getExternalStorageDirectory()
          + "/temporary_holder.jpg";

      Log.d("PATH", photoPath);

      File imgFile = new File(photoPath);
      Bitmap myBitmap = appContoller.loadBitmap(imgFile);

      photoView.setImageBitmap(myBitmap);

    } else if (requestCode == cameraRequestCode && resultCode == RESULT_OK
        && data != null) {

      Bundle extras = data.getExtras();

      // The picture arrives as a Bitmap under the "data" extra and is shown at once, before it is
      // written to disk.
      Bitmap image = (Bitmap) extras.get("data");
      photoView.setImageBitmap(image);

      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // Compressed as JPEG at quality 100, the highest setting, into memory first so the bytes can
      // be written in one call.
      image.compress(Bitmap.CompressFormat.JPEG, 100,
          byteArrayOutputStream);

      // write the bytes in file
      File f = new File(Environment.getExternalStorageDirectory()
          + File.separator + "image.jpg");
      try {
        f.createNewFile();
        FileOutputStream fo = new FileOutputStream(f);
        // The finally block closes the stream even if the write throws; any IOException from
        // creating, writing or closing is only printed.
        try {
          fo.write(byteArrayOutputStream.toByteArray());
        } finally {
          fo.close();
        }

      } catch (IOException e) {
        e.printStackTrace();
      }
      // photoPath is set even when the write failed. The image is then decoded again from that
      // file, so the view shows the stored copy.
      photoPath = Environment.getExternalStorageDirectory()
          + File.separator + "image.jpg";

      Log.d("PATH", photoPath);

      File imgFile = new File(photoPath);
      Bitmap myBitmap = appContoller.loadBitmap(imgFile);

      photoView.setImageBitmap(myBitmap);

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.screen_edit_profile);

    analyticsCode = getResources().getString(R.string.Analyticalcode);
    analytics = GoogleAnalytics.getInstance(this);
    tracker = analytics.getTracker(analyticsCode);
    // Tags the tracker with this screen's name.
    tracker.set("&cd", "EDITPROFILE Screen");
    easyTracker = EasyTracker.getInstance(this);

    imageLoader = new ImageLoader(this);
    connectionsCountView = (TextView) findViewById(R.id.textView_connection);

    saveView = (TextView) findViewById(R.id.textViewSave);

    connectionsList = (HorizontalListView) findViewById(R.id.list_connection);

    checkedSportNames = new ArrayList<String>();
    pendingSportIds = new ArrayList<String>();

    nameField = (EditText) findViewById(R.id.editText_name);
    schoolView = (TextView) findViewById(R.id.edittext_school);
    sportsView = (TextView) findViewById(R.id.edittext_sports);
    jobField = (EditText) findViewById(R.id.editText_job);
    companyField = (EditText) findViewById(R.id.editText_company);
    locationField = (EditText) findViewById(R.id.edittext_loc);

    locationField.setInputType(numberInputType);
    websiteField = (EditText) findViewById(R.id.edittext_website);
    bioField = (EditText) findViewById(R.id.edittext_bio);
    pastEmployerField = (EditText) findViewById(R.id.edittext_pastemployee);

    interestsView = (TextView) findViewById(R.id.edittext_Interests);

    personalField = (EditText) findViewById(R.id.edittext_Personal);
    activityField = (EditText) findViewById(R.id.edittext_activity);

    photoView = (ImageView) findViewById(R.id.imageView_User_edit);
    backButton6 = (ImageView) findViewById(R.id.imageViewBack);

    // The database is opened only long enough to read the stored user, then closed.
    UserDatabase userDb = UserDatabase.getInstance(getApplicationContext());
    userDb.open();
    userCredentials = userDb.getUser();
    userName = userCredentials.email;
    userSecret = userCredentials.password;
    userDb.close();

    if (userName != null && userName.length() > 0) {
      // The profile is loaded only when a stored email exists; otherwise the fields keep their
      // layout defaults.
      new ProfileLoadTask(this, userName, userSecret).execute();
    }

    // Each click and focus listener is handed this activity, so it can reach the fields and tasks
    // above.
    backButton6.setOnClickListener(new EditProfileCloseListener(this));
    locationField.setOnFocusChangeListener(new NameFocusListener(this));
    photoView.setOnClickListener(new ProfilePictureClickListener(this));

    saveView.setOnClickListener(new SaveProfileClickListener(this));

    schoolView.setOnClickListener(new SchoolDialogClickListener(this));

    sportsView.setOnClickListener(new SportsDialogClickListener(this));
    interestsView
        .setOnClickListener(new InterestsDialogClickListener(this));
  }

  public class SportsDialogTask extends ContextTask {
    Context context;
    ListView listView;
    Dialog dialog;
    /**
     * Null unless set before execute; while it is null or empty, no entries are marked and
     * sportsView keeps its text.
     */
    String selectedSports = null;

    public SportsDialogTask(Context context, ListView listView,
        Dialog dialog) {
      this.context = context;
      this.listView = listView;
      this.dialog = dialog;
    }

    @Override
    protected Void doInBackground2(String... params) {
      ApiService service = ApiService.getInstance();
      sportsList = service.fetchSports();

      // Returns null directly; the result is not used, because onPostExecute reads the shared
      // sportsList.
      return null;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);

      // A null or empty list, such as after a failed fetch, leaves the dialog unshown.
      if (sportsList != null && sportsList.size() > 0) {

        String valueSelected = null;

        if (selectedSports != null && selectedSports.length() > 0) {

          for (int i = 0; i < sportsList.size(); i++) {
            // String.contains is a substring test; for example, a selection of "4,7" marks the
            // entries whose ids are "4" and "7".
            if (selectedSports.contains(sportsList.get(i).id)) {
              // The mark is set on the shared objects before the adapter is built, so the adapter
              // can show them as checked.
              sportsList.get(i).checked = 1;
              if (valueSelected != null && valueSelected.length() > 0) {
                // Names are joined with " , ", the same form ProfileLoadTask uses, so sportsView
                // looks the same either way.
                valueSelected += " , "
                    + sportsList.get(i).name;

              } else {

                valueSelected = sportsList.get(i).name;
              }
            }

          }
          if (valueSelected != null && valueSelected.length() > 0) {
            sportsView.setText(LinkUtils.fromHtmlSafe(LinkUtils
                .decodeSpecialChars(valueSelected)));
          }
        }

        CategorySelectAdapter adapter = new CategorySelectAdapter(
            context, sportsList);
        listView.setAdapter(adapter);
        // The dialog is shown only after its list has an adapter.
        dialog.show();

      }

    }
  }

  public class InterestsDialogTask extends ContextTask {
    /**
     * Null unless set before execute; while it is null or empty, nothing is pre-selected and
     * interestsView keeps its text.
     */
    String selectedInterests;
    Context context;
    ListView listView;
    Dialog dialog;

    public InterestsDialogTask(Context context, ListView listView,
        Dialog dialog) {
      this.context = context;
      this.listView = listView;
      this.dialog = dialog;
    }

    @Override
    protected Void doInBackground2(String... params) {
      ApiService service = ApiService.getInstance();
      // Stored in the shared interestsList, which onPostExecute reads and marks.
      interestsList = service.fetchInterests();

      return null;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);

      // Works like SportsDialogTask, except it matches on categoryId, sets selected and joins
      // categoryName values.
      if (interestsList != null && interestsList.size() > 0) {

        String valueSelected = null;

        if (selectedInterests != null
            && selectedInterests.length() > 0) {

          for (int i = 0; i < interestsList.size(); i++) {
            if (selectedInterests.contains(interestsList.get(i).categoryId)) {
              interestsList.get(i).selected = 1;
              if (valueSelected != null && valueSelected.length() > 0) {
                valueSelected += " , "
                    + interestsList.get(i).categoryName;

              } else {

                valueSelected = interestsList.get(i).categoryName;
              }
            }

          }
          if (valueSelected != null && valueSelected.length() > 0) {
            interestsView.setText(LinkUtils
                .fromHtmlSafe(LinkUtils
                    .decodeSpecialChars(valueSelected)));
          }
        }

        CategoryAdapter adapter = new CategoryAdapter(context,
            interestsList);
        listView.setAdapter(adapter);
        // Shown only when the fetch returned at least one interest.
        dialog.show();

      }

    }
  }

}
