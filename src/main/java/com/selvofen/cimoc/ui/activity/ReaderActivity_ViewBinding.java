/*
 * Binds the reader screen's views to fields of a ReaderActivity and routes its clicks to that
 * activity, building on the base activity's bindings. The constructor runs the parent's binding
 * first, then looks up each view by id in the inflated source view, casts it where a typed field
 * needs it, and stores it on the activity. Twenty-one views also get a debounced click listener
 * that forwards the clicked view to the activity's single onViewClicked handler, and the binding
 * keeps its own reference to each of them. unbind undoes this in reverse: it clears the activity's
 * fields, detaches the listeners, and then lets the parent clean up its part.
 */
package com.selvofen.cimoc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.ui.widget.ReverseSeekBar;

import strings.Strings;

/**
 * Owns the link between one activity instance and its views from construction until unbind; an
 * instance is meant to be unbound once.
 */
public class ReaderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null here marks the binding as
   * already released and makes a second unbind fail fast.
   */
  public ReaderActivity activity;

  /**
   * Each of these View fields holds a view that got a click listener, so unbind can detach that
   * listener later; the fields are not read anywhere else in this class.
   */
  public View brightnessView;

  public View banDoubleClickView;

  public View hideInfoView;

  public View loadPrevView;

  public View pagingView;

  public View pagingReverseView;

  public View whiteEdgeView;

  public View volumesPageView;

  public View imageDistanceView;

  public View eveningView;

  public View read_model_1View;

  public View read_model_2View;

  public View read_model_3View;

  public View portrait_screenView;

  public View horizontal_screenView;

  public View auto_screenView;

  public View reader_back_btnView;

  public View auto_readerView;

  public View bottom_change_brightnessView;

  public View bottom_change_speedView;

  /**
   * Same role as the fields above, a view kept only so its listener can be removed, though unlike
   * them its name has no View suffix.
   */
  public View comic_setting;

  /**
   * Expects source to already contain the full reader layout: each lookup below is a required one,
   * so a missing id stops binding with an exception instead of leaving a null field.
   */
  public ReaderActivity_ViewBinding(ReaderActivity target, View source) {
    // The parent binds its own views first, so those fields are already set when the
    // reader-specific lookups start.
    super(target, source);

    activity = target;
    // Reused as scratch for each clicked view: it is looked up once, then cast for the field,
    // stored for unbind, and given the listener.
    View view;

    // findRequiredViewAsType both finds the view and checks it against the given class, so a
    // layout that puts a different widget under this id fails here, not later when the field is
    // used.
    target.mChapterTitle = Utils.findRequiredViewAsType(source, R.id.reader_chapter_title, Strings.decode(""), TextView.class);
    target.mChapterPage = Utils.findRequiredViewAsType(source, R.id.reader_chapter_page, Strings.decode(""), TextView.class);
    target.mBatteryText = Utils.findRequiredViewAsType(source, R.id.reader_battery, Strings.decode(""), TextView.class);
    // These three are stored as plain View, so no type check is made and any widget under the id
    // is accepted.
    target.mProgressLayout = Utils.findRequiredView(source, R.id.reader_progress_layout, Strings.decode(""));
    target.mBackLayout = Utils.findRequiredView(source, R.id.reader_back_layout, Strings.decode(""));
    target.mInfoLayout = Utils.findRequiredView(source, R.id.reader_info_layout, Strings.decode(""));
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.reader_seek_bar, Strings.decode(""), ReverseSeekBar.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.reader_loading, Strings.decode(""), TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reader_recycler_view, Strings.decode(""), RecyclerView.class);
    target.mReaderBox = Utils.findRequiredViewAsType(source, R.id.reader_box, Strings.decode(""), RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.brightness, Strings.decode(""));
    // castView reuses the view already found by id rather than searching again, then checks that
    // it is a SwitchCompat before it is assigned.
    target.brightness = Utils.castView(view, R.id.brightness, Strings.decode(""), SwitchCompat.class);
    brightnessView = view;
    // The debouncing listener drops a tap that comes in right after another debounced click,
    // before its reset runs, so quick double taps do not toggle the switch twice; the clicked view
    // is passed on because every listener here shares the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switches from here through the evening one follow the same find, cast, keep and listen
    // pattern, each ending in the same onViewClicked call.
    view = Utils.findRequiredView(source, R.id.settings_reader_ban_double_click, Strings.decode(""));
    target.settings_reader_ban_double_click = Utils.castView(view, R.id.settings_reader_ban_double_click, Strings.decode(""), SwitchCompat.class);
    banDoubleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_reader_hide_info, Strings.decode(""));
    target.settings_reader_hide_info = Utils.castView(view, R.id.settings_reader_hide_info, Strings.decode(""), SwitchCompat.class);
    hideInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_reader_load_prev, Strings.decode(""));
    target.settings_reader_load_prev = Utils.castView(view, R.id.settings_reader_load_prev, Strings.decode(""), SwitchCompat.class);
    loadPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_reader_paging, Strings.decode(""));
    target.settings_reader_paging = Utils.castView(view, R.id.settings_reader_paging, Strings.decode(""), SwitchCompat.class);
    pagingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_reader_paging_reverse, Strings.decode(""));
    target.settings_reader_paging_reverse = Utils.castView(view, R.id.settings_reader_paging_reverse, Strings.decode(""), SwitchCompat.class);
    pagingReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_reader_white_edge, Strings.decode(""));
    target.settings_reader_white_edge = Utils.castView(view, R.id.settings_reader_white_edge, Strings.decode(""), SwitchCompat.class);
    whiteEdgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.volumes_page, Strings.decode(""));
    target.volumes_page = Utils.castView(view, R.id.volumes_page, Strings.decode(""), SwitchCompat.class);
    volumesPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_distance, Strings.decode(""));
    target.image_distance = Utils.castView(view, R.id.image_distance, Strings.decode(""), SwitchCompat.class);
    imageDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evening, Strings.decode(""));
    target.evening = Utils.castView(view, R.id.evening, Strings.decode(""), SwitchCompat.class);
    eveningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers, the chapter list and its RecyclerView get no listener, so they are bound
    // to fields only and need no entry among the stored click views.
    target.bottomList = Utils.findRequiredViewAsType(source, R.id.reader_setting_list, Strings.decode(""), LinearLayout.class);
    target.bottom_change_brightness = Utils.findRequiredViewAsType(source, R.id.bottom_change_brightness, Strings.decode(""), LinearLayout.class);
    target.bottom_change_speed = Utils.findRequiredViewAsType(source, R.id.bottom_change_speed, Strings.decode(""), LinearLayout.class);
    target.comic_list_menu = Utils.findRequiredViewAsType(source, R.id.comic_list_menu, Strings.decode(""), LinearLayout.class);
    target.comic_recycle = Utils.findRequiredViewAsType(source, R.id.comic_recycle, Strings.decode(""), RecyclerView.class);
    // The three reading-mode rows are clickable LinearLayouts, while their TextView labels below
    // are bound separately without listeners.
    view = Utils.findRequiredView(source, R.id.read_model_1, Strings.decode(""));
    target.read_model_1 = Utils.castView(view, R.id.read_model_1, Strings.decode(""), LinearLayout.class);
    read_model_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_model_2, Strings.decode(""));
    target.read_model_2 = Utils.castView(view, R.id.read_model_2, Strings.decode(""), LinearLayout.class);
    read_model_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_model_3, Strings.decode(""));
    target.read_model_3 = Utils.castView(view, R.id.read_model_3, Strings.decode(""), LinearLayout.class);
    read_model_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_read_model_1 = Utils.findRequiredViewAsType(source, R.id.tv_read_model_1, Strings.decode(""), TextView.class);
    target.tv_read_model_2 = Utils.findRequiredViewAsType(source, R.id.tv_read_model_2, Strings.decode(""), TextView.class);
    target.tv_read_model_3 = Utils.findRequiredViewAsType(source, R.id.tv_read_model_3, Strings.decode(""), TextView.class);
    // The three screen-orientation options are TextViews that take clicks, so each is both stored
    // on the activity and kept for unbind.
    view = Utils.findRequiredView(source, R.id.portrait_screen, Strings.decode(""));
    target.portrait_screen = Utils.castView(view, R.id.portrait_screen, Strings.decode(""), TextView.class);
    portrait_screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.horizontal_screen, Strings.decode(""));
    target.horizontal_screen = Utils.castView(view, R.id.horizontal_screen, Strings.decode(""), TextView.class);
    horizontal_screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_screen, Strings.decode(""));
    target.auto_screen = Utils.castView(view, R.id.auto_screen, Strings.decode(""), TextView.class);
    auto_screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both seek bars use the same ReverseSeekBar type as the main page seek bar bound above.
    target.brightness_seek_bar = Utils.findRequiredViewAsType(source, R.id.brightness_seek_bar, Strings.decode(""), ReverseSeekBar.class);
    target.speed_seek_bar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, Strings.decode(""), ReverseSeekBar.class);
    target.icon_play = Utils.findRequiredViewAsType(source, R.id.icon_play, Strings.decode(""), ImageView.class);
    // From here on the clicked views have no activity field: only the binding keeps them, so
    // onViewClicked is the activity's only way to reach them.
    view = Utils.findRequiredView(source, R.id.reader_back_btn, Strings.decode(""));
    reader_back_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_reader, Strings.decode(""));
    auto_readerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The listener view comes from change_screen_brightness, a different id from the
    // bottom_change_brightness container bound to the activity above, despite the field name.
    view = Utils.findRequiredView(source, R.id.change_screen_brightness, Strings.decode(""));
    bottom_change_brightnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Likewise this field holds the sort_cate view, not the bottom_change_speed container.
    view = Utils.findRequiredView(source, R.id.sort_cate, Strings.decode(""));
    bottom_change_speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comic_setting, Strings.decode(""));
    comic_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's fields first, then the click listeners, then the parent's bindings;
   * calling it again throws because activity is already null.
   */
  @Override
  public void unbind() {
    ReaderActivity target = activity;
    // A second unbind lands here, since the first one cleared activity.
    if (target == null) throw new IllegalStateException(Strings.decode(""));
    // Cleared before the fields so the binding drops its hold on the activity even if a later step
    // throws.
    activity = null;

    // Nulling the activity's view fields lets the view tree be freed while the activity object may
    // still live, and makes any later use of these fields fail with a null reference.
    target.mChapterTitle = null;
    target.mChapterPage = null;
    target.mBatteryText = null;
    target.mProgressLayout = null;
    target.mBackLayout = null;
    target.mInfoLayout = null;
    target.mSeekBar = null;
    target.mLoadingText = null;
    target.mRecyclerView = null;
    target.mReaderBox = null;
    target.brightness = null;
    target.settings_reader_ban_double_click = null;
    target.settings_reader_hide_info = null;
    target.settings_reader_load_prev = null;
    target.settings_reader_paging = null;
    target.settings_reader_paging_reverse = null;
    target.settings_reader_white_edge = null;
    target.volumes_page = null;
    target.image_distance = null;
    target.evening = null;
    target.bottomList = null;
    target.bottom_change_brightness = null;
    target.bottom_change_speed = null;
    target.comic_list_menu = null;
    target.comic_recycle = null;
    target.read_model_1 = null;
    target.read_model_2 = null;
    target.read_model_3 = null;
    target.tv_read_model_1 = null;
    target.tv_read_model_2 = null;
    target.tv_read_model_3 = null;
    target.portrait_screen = null;
    target.horizontal_screen = null;
    target.auto_screen = null;
    target.brightness_seek_bar = null;
    target.speed_seek_bar = null;
    target.icon_play = null;

    // Each listener refers to the activity, so removing them keeps the views from holding the
    // activity; this relies on the constructor having set all 21 fields, which it does or fails.
    brightnessView.setOnClickListener(null);
    brightnessView = null;
    banDoubleClickView.setOnClickListener(null);
    banDoubleClickView = null;
    hideInfoView.setOnClickListener(null);
    hideInfoView = null;
    loadPrevView.setOnClickListener(null);
    loadPrevView = null;
    pagingView.setOnClickListener(null);
    pagingView = null;
    pagingReverseView.setOnClickListener(null);
    pagingReverseView = null;
    whiteEdgeView.setOnClickListener(null);
    whiteEdgeView = null;
    volumesPageView.setOnClickListener(null);
    volumesPageView = null;
    imageDistanceView.setOnClickListener(null);
    imageDistanceView = null;
    eveningView.setOnClickListener(null);
    eveningView = null;
    read_model_1View.setOnClickListener(null);
    read_model_1View = null;
    read_model_2View.setOnClickListener(null);
    read_model_2View = null;
    read_model_3View.setOnClickListener(null);
    read_model_3View = null;
    portrait_screenView.setOnClickListener(null);
    portrait_screenView = null;
    horizontal_screenView.setOnClickListener(null);
    horizontal_screenView = null;
    auto_screenView.setOnClickListener(null);
    auto_screenView = null;
    reader_back_btnView.setOnClickListener(null);
    reader_back_btnView = null;
    auto_readerView.setOnClickListener(null);
    auto_readerView = null;
    bottom_change_brightnessView.setOnClickListener(null);
    bottom_change_brightnessView = null;
    bottom_change_speedView.setOnClickListener(null);
    bottom_change_speedView = null;
    comic_setting.setOnClickListener(null);
    comic_setting = null;

    // Runs last so the parent clears its own fields only after the reader-specific ones are gone,
    // reversing the order used in the constructor.
    super.unbind();
  }
}
