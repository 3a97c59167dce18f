/*
 * Resolves Android data binding classes for this app's layouts: given a layout resource id and an
 * inflated root view, it returns the matching generated binding instance. Layout resource ids are
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into dense internal numbers 1 to 53.
 * getDataBinder splits those numbers into blocks of fifty and hands each block to its own switch
 * method, which checks the root view's tag before constructing a binding. Two lazily loaded holder
 * classes serve the reverse lookups: tag string to layout resource id, and binding variable id to
 * variable name. collectDependencies adds the data binding library's own base adapters mapper
 * alongside this one.
 */
package com.renbera.general;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.databinding.ActivityAnnouncementsBindingImpl;
import com.renbera.general.databinding.ActivityDiSampleBindingImpl;
import com.renbera.general.databinding.ActivityFactsAuthBindingImpl;
import com.renbera.general.databinding.ActivityFactspayBindingImpl;
import com.renbera.general.databinding.ActivityGroupsBindingImpl;
import com.renbera.general.databinding.ActivityKgroupsBindingImpl;
import com.renbera.general.databinding.ActivityLaunchBindingImpl;
import com.renbera.general.databinding.ActivityOnboardingBindingImpl;
import com.renbera.general.databinding.ActivityResponsiveWebBindingImpl;
import com.renbera.general.databinding.AnnouncementsFragmentBindingImpl;
import com.renbera.general.databinding.BaseModuleLayoutBindingImpl;
import com.renbera.general.databinding.BlankItemBindingImpl;
import com.renbera.general.databinding.CalendarEventBindingImpl;
import com.renbera.general.databinding.CalendarEventItemBindingImpl;
import com.renbera.general.databinding.CalendarEventItemLoadMoreBindingImpl;
import com.renbera.general.databinding.CalendarEventTableHeaderBindingImpl;
import com.renbera.general.databinding.FragmentAllGroupsBindingImpl;
import com.renbera.general.databinding.FragmentCalendarGridBindingImpl;
import com.renbera.general.databinding.FragmentClassAnnouncementDetailBindingImpl;
import com.renbera.general.databinding.FragmentCourseDetailBindingImpl;
import com.renbera.general.databinding.FragmentGradeDetailBindingImpl;
import com.renbera.general.databinding.FragmentGroupDetailBindingImpl;
import com.renbera.general.databinding.FragmentGroupSearchResultsBindingImpl;
import com.renbera.general.databinding.FragmentGroupsTabHostBindingImpl;
import com.renbera.general.databinding.FragmentHeaderBindingImpl;
import com.renbera.general.databinding.FragmentInteractiveContentBindingImpl;
import com.renbera.general.databinding.FragmentInteractiveVideoViewerBindingImpl;
import com.renbera.general.databinding.FragmentJoinedGroupDetailBindingImpl;
import com.renbera.general.databinding.FragmentResponsiveWebBindingImpl;
import com.renbera.general.databinding.FragmentSchoolAnnouncementDetailBindingImpl;
import com.renbera.general.databinding.FragmentWelcomeActionBindingImpl;
import com.renbera.general.databinding.FragmentWelcomeBindingImpl;
import com.renbera.general.databinding.GradeCategoryHeaderBindingImpl;
import com.renbera.general.databinding.GradeCategoryItemBindingImpl;
import com.renbera.general.databinding.GradebookActivityBindingImpl;
import com.renbera.general.databinding.GradebookSchoolListItemBindingImpl;
import com.renbera.general.databinding.GradebookStudentCarouselItemBindingImpl;
import com.renbera.general.databinding.HeaderRowItemBindingImpl;
import com.renbera.general.databinding.HeaderWithMenuBindingImpl;
import com.renbera.general.databinding.HomeLayoutTileItemBindingImpl;
import com.renbera.general.databinding.ItemAllGroupsBindingImpl;
import com.renbera.general.databinding.ItemJoinedGroupBindingImpl;
import com.renbera.general.databinding.ItemSavedGroupBindingImpl;
import com.renbera.general.databinding.ItemSearchGroupBindingImpl;
import com.renbera.general.databinding.ListItemClassAnnouncementBindingImpl;
import com.renbera.general.databinding.ListItemSchoolAnnouncementBindingImpl;
import com.renbera.general.databinding.ListingHomeActivityBindingImpl;
import com.renbera.general.databinding.MyGroupsFragmentBindingImpl;
import com.renbera.general.databinding.NavDrawerContentBindingImpl;
import com.renbera.general.databinding.ProfileFragmentBindingImpl;
import com.renbera.general.databinding.StandardGradeListItemBindingImpl;
import com.renbera.general.databinding.VideoFeedListItemBindingImpl;
import com.renbera.general.databinding.VideoFeedTableHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. Every lookup is stateless apart from the
 * static tables, which are filled once during class initialization and only read afterwards in the
 * code here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 so that 0, the value SparseIntArray.get returns for a missing key, can
   * stand for an unknown layout in getDataBinder. Each id is also a case label in one of the two
   * switch methods, so ids must stay unique and must match the block split used in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYANNOUNCEMENTS = 1;

  private static final int LAYOUT_ACTIVITYDISAMPLE = 2;

  private static final int LAYOUT_ACTIVITYFACTSAUTH = 3;

  private static final int LAYOUT_ACTIVITYFACTSPAY = 4;

  private static final int LAYOUT_ACTIVITYGROUPS = 5;

  private static final int LAYOUT_ACTIVITYKGROUPS = 6;

  private static final int LAYOUT_ACTIVITYLAUNCH = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYRESPONSIVEWEB = 9;

  private static final int LAYOUT_ANNOUNCEMENTSFRAGMENT = 10;

  private static final int LAYOUT_BASEMODULELAYOUT = 11;

  private static final int LAYOUT_BLANKITEM = 12;

  private static final int LAYOUT_CALENDAREVENT = 13;

  private static final int LAYOUT_CALENDAREVENTITEM = 14;

  private static final int LAYOUT_CALENDAREVENTITEMLOADMORE = 15;

  private static final int LAYOUT_CALENDAREVENTTABLEHEADER = 16;

  private static final int LAYOUT_FRAGMENTALLGROUPS = 17;

  private static final int LAYOUT_FRAGMENTCALENDARGRID = 18;

  private static final int LAYOUT_FRAGMENTCLASSANNOUNCEMENTDETAIL = 19;

  private static final int LAYOUT_FRAGMENTCOURSEDETAIL = 20;

  private static final int LAYOUT_FRAGMENTGRADEDETAIL = 21;

  private static final int LAYOUT_FRAGMENTGROUPDETAIL = 22;

  private static final int LAYOUT_FRAGMENTGROUPSEARCHRESULTS = 23;

  private static final int LAYOUT_FRAGMENTGROUPSTABHOST = 24;

  private static final int LAYOUT_FRAGMENTHEADER = 25;

  private static final int LAYOUT_FRAGMENTINTERACTIVECONTENT = 26;

  private static final int LAYOUT_FRAGMENTINTERACTIVEVIDEOVIEWER = 27;

  private static final int LAYOUT_FRAGMENTJOINEDGROUPDETAIL = 28;

  private static final int LAYOUT_FRAGMENTRESPONSIVEWEB = 29;

  private static final int LAYOUT_FRAGMENTSCHOOLANNOUNCEMENTDETAIL = 30;

  private static final int LAYOUT_FRAGMENTWELCOME = 31;

  private static final int LAYOUT_FRAGMENTWELCOMEACTION = 32;

  /**
   * The numbers jump here from 32 to 35. Internal ids follow the order in which the static block
   * registers layouts, where grade_category_header and grade_category_item (33 and 34) come before
   * gradebook_activity. They do not follow the order these constants are declared in.
   */
  private static final int LAYOUT_GRADEBOOKACTIVITY = 35;

  private static final int LAYOUT_GRADEBOOKSCHOOLLISTITEM = 36;

  private static final int LAYOUT_GRADEBOOKSTUDENTCAROUSELITEM = 37;

  /**
   * Declared after 35 to 37 but numbered lower, because grade_category_header is registered ahead
   * of the gradebook layouts.
   */
  private static final int LAYOUT_GRADECATEGORYHEADER = 33;

  private static final int LAYOUT_GRADECATEGORYITEM = 34;

  private static final int LAYOUT_HEADERROWITEM = 38;

  private static final int LAYOUT_HEADERWITHMENU = 39;

  private static final int LAYOUT_HOMELAYOUTTILEITEM = 40;

  private static final int LAYOUT_ITEMALLGROUPS = 41;

  private static final int LAYOUT_ITEMJOINEDGROUP = 42;

  private static final int LAYOUT_ITEMSAVEDGROUP = 43;

  private static final int LAYOUT_ITEMSEARCHGROUP = 44;

  /**
   * Numbered 47 because list_item_class_announcement and list_item_school_announcement (45 and 46)
   * are registered before listing_home_activity.
   */
  private static final int LAYOUT_LISTINGHOMEACTIVITY = 47;

  private static final int LAYOUT_LISTITEMCLASSANNOUNCEMENT = 45;

  private static final int LAYOUT_LISTITEMSCHOOLANNOUNCEMENT = 46;

  private static final int LAYOUT_MYGROUPSFRAGMENT = 48;

  private static final int LAYOUT_NAVDRAWERCONTENT = 49;

  private static final int LAYOUT_PROFILEFRAGMENT = 50;

  private static final int LAYOUT_STANDARDGRADELISTITEM = 51;

  private static final int LAYOUT_VIDEOFEEDLISTITEM = 52;

  /**
   * Highest internal id. With the (id - 1) / 50 split in getDataBinder, ids 51 to 53 are the ones
   * handled by internalGetViewDataBinding1. An id of 101 or more would give block 2, which
   * getDataBinder has no case for, so such a layout would get null.
   */
  private static final int LAYOUT_VIDEOFEEDTABLEHEADER = 53;

  /**
   * Maps each app layout resource id (an R.layout value) to its internal id. The initial capacity
   * of 53 matches the number of entries registered below, and any layout not registered reads back
   * as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Each put pairs an R.layout id with the constant for the same layout. A wrong pairing would
    // make getDataBinder compare against another layout's tag and throw IllegalArgumentException
    // for a correctly tagged view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcements, LAYOUT_ACTIVITYANNOUNCEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_di_sample, LAYOUT_ACTIVITYDISAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facts_auth, LAYOUT_ACTIVITYFACTSAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_factspay, LAYOUT_ACTIVITYFACTSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_groups, LAYOUT_ACTIVITYGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kgroups, LAYOUT_ACTIVITYKGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_responsive_web, LAYOUT_ACTIVITYRESPONSIVEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcements_fragment, LAYOUT_ANNOUNCEMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_module_layout, LAYOUT_BASEMODULELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blank_item, LAYOUT_BLANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_event, LAYOUT_CALENDAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_event_item, LAYOUT_CALENDAREVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_event_item_load_more, LAYOUT_CALENDAREVENTITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_event_table_header, LAYOUT_CALENDAREVENTTABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_groups, LAYOUT_FRAGMENTALLGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_grid, LAYOUT_FRAGMENTCALENDARGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_announcement_detail, LAYOUT_FRAGMENTCLASSANNOUNCEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_detail, LAYOUT_FRAGMENTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grade_detail, LAYOUT_FRAGMENTGRADEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_detail, LAYOUT_FRAGMENTGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_search_results, LAYOUT_FRAGMENTGROUPSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_groups_tab_host, LAYOUT_FRAGMENTGROUPSTABHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_header, LAYOUT_FRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interactive_content, LAYOUT_FRAGMENTINTERACTIVECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interactive_video_viewer, LAYOUT_FRAGMENTINTERACTIVEVIDEOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_joined_group_detail, LAYOUT_FRAGMENTJOINEDGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_responsive_web, LAYOUT_FRAGMENTRESPONSIVEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_announcement_detail, LAYOUT_FRAGMENTSCHOOLANNOUNCEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_action, LAYOUT_FRAGMENTWELCOMEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grade_category_header, LAYOUT_GRADECATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grade_category_item, LAYOUT_GRADECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gradebook_activity, LAYOUT_GRADEBOOKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gradebook_school_list_item, LAYOUT_GRADEBOOKSCHOOLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gradebook_student_carousel_item, LAYOUT_GRADEBOOKSTUDENTCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_row_item, LAYOUT_HEADERROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_with_menu, LAYOUT_HEADERWITHMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_tile_item, LAYOUT_HOMELAYOUTTILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_groups, LAYOUT_ITEMALLGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_joined_group, LAYOUT_ITEMJOINEDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_group, LAYOUT_ITEMSAVEDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_group, LAYOUT_ITEMSEARCHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_class_announcement, LAYOUT_LISTITEMCLASSANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_school_announcement, LAYOUT_LISTITEMSCHOOLANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listing_home_activity, LAYOUT_LISTINGHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_groups_fragment, LAYOUT_MYGROUPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer_content, LAYOUT_NAVDRAWERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.standard_grade_list_item, LAYOUT_STANDARDGRADELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_feed_list_item, LAYOUT_VIDEOFEEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_feed_table_header, LAYOUT_VIDEOFEEDTABLEHEADER);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the tag string of the form
   * layout/<name>_0 for its layout and then constructs that layout's BindingImpl with the
   * component and root view. Any other tag for a known id throws IllegalArgumentException naming
   * the layout and echoing the received tag. getDataBinder calls this only after checking that the
   * tag is non-null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYANNOUNCEMENTS: {
        // equals is called on the string literal, so a tag that is not a String simply fails the
        // comparison instead of causing a ClassCastException.
        if ("layout/activity_announcements_0".equals(tag)) {
          return new ActivityAnnouncementsBindingImpl(component, view);
        }
        // Fails fast instead of returning null: the id already says which layout was inflated, so
        // a different tag means the view does not belong to this binding. Example: internal id 1
        // arriving with tag layout/activity_launch_0 ends here.
        throw new IllegalArgumentException("The tag for activity_announcements is invalid. Received: " + tag);
      }
      // Every case below repeats the same pattern of one exact tag string, one constructor and one
      // exception message.
      case  LAYOUT_ACTIVITYDISAMPLE: {
        if ("layout/activity_di_sample_0".equals(tag)) {
          return new ActivityDiSampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_di_sample is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACTSAUTH: {
        if ("layout/activity_facts_auth_0".equals(tag)) {
          return new ActivityFactsAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facts_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACTSPAY: {
        if ("layout/activity_factspay_0".equals(tag)) {
          return new ActivityFactspayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_factspay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPS: {
        if ("layout/activity_groups_0".equals(tag)) {
          return new ActivityGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKGROUPS: {
        if ("layout/activity_kgroups_0".equals(tag)) {
          return new ActivityKgroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kgroups is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCH: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESPONSIVEWEB: {
        if ("layout/activity_responsive_web_0".equals(tag)) {
          return new ActivityResponsiveWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_responsive_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ANNOUNCEMENTSFRAGMENT: {
        if ("layout/announcements_fragment_0".equals(tag)) {
          return new AnnouncementsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for announcements_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEMODULELAYOUT: {
        if ("layout/base_module_layout_0".equals(tag)) {
          return new BaseModuleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_module_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLANKITEM: {
        if ("layout/blank_item_0".equals(tag)) {
          return new BlankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDAREVENT: {
        if ("layout/calendar_event_0".equals(tag)) {
          return new CalendarEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_event is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDAREVENTITEM: {
        if ("layout/calendar_event_item_0".equals(tag)) {
          return new CalendarEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDAREVENTITEMLOADMORE: {
        if ("layout/calendar_event_item_load_more_0".equals(tag)) {
          return new CalendarEventItemLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_event_item_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDAREVENTTABLEHEADER: {
        if ("layout/calendar_event_table_header_0".equals(tag)) {
          return new CalendarEventTableHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_event_table_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLGROUPS: {
        if ("layout/fragment_all_groups_0".equals(tag)) {
          return new FragmentAllGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDARGRID: {
        if ("layout/fragment_calendar_grid_0".equals(tag)) {
          return new FragmentCalendarGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSANNOUNCEMENTDETAIL: {
        if ("layout/fragment_class_announcement_detail_0".equals(tag)) {
          return new FragmentClassAnnouncementDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class_announcement_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEDETAIL: {
        if ("layout/fragment_course_detail_0".equals(tag)) {
          return new FragmentCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRADEDETAIL: {
        if ("layout/fragment_grade_detail_0".equals(tag)) {
          return new FragmentGradeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grade_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPDETAIL: {
        if ("layout/fragment_group_detail_0".equals(tag)) {
          return new FragmentGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPSEARCHRESULTS: {
        if ("layout/fragment_group_search_results_0".equals(tag)) {
          return new FragmentGroupSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPSTABHOST: {
        if ("layout/fragment_groups_tab_host_0".equals(tag)) {
          return new FragmentGroupsTabHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_groups_tab_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEADER: {
        if ("layout/fragment_header_0".equals(tag)) {
          return new FragmentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERACTIVECONTENT: {
        if ("layout/fragment_interactive_content_0".equals(tag)) {
          return new FragmentInteractiveContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interactive_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERACTIVEVIDEOVIEWER: {
        if ("layout/fragment_interactive_video_viewer_0".equals(tag)) {
          return new FragmentInteractiveVideoViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interactive_video_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOINEDGROUPDETAIL: {
        if ("layout/fragment_joined_group_detail_0".equals(tag)) {
          return new FragmentJoinedGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_joined_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESPONSIVEWEB: {
        if ("layout/fragment_responsive_web_0".equals(tag)) {
          return new FragmentResponsiveWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_responsive_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHOOLANNOUNCEMENTDETAIL: {
        if ("layout/fragment_school_announcement_detail_0".equals(tag)) {
          return new FragmentSchoolAnnouncementDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_school_announcement_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOMEACTION: {
        if ("layout/fragment_welcome_action_0".equals(tag)) {
          return new FragmentWelcomeActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_action is invalid. Received: " + tag);
      }
      // Cases run in internal id order, which is why 33 and 34 appear here between 32 and 35.
      case  LAYOUT_GRADECATEGORYHEADER: {
        if ("layout/grade_category_header_0".equals(tag)) {
          return new GradeCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grade_category_header is invalid. Received: " + tag);
      }
      case  LAYOUT_GRADECATEGORYITEM: {
        if ("layout/grade_category_item_0".equals(tag)) {
          return new GradeCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grade_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GRADEBOOKACTIVITY: {
        if ("layout/gradebook_activity_0".equals(tag)) {
          return new GradebookActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gradebook_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_GRADEBOOKSCHOOLLISTITEM: {
        if ("layout/gradebook_school_list_item_0".equals(tag)) {
          return new GradebookSchoolListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gradebook_school_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GRADEBOOKSTUDENTCAROUSELITEM: {
        if ("layout/gradebook_student_carousel_item_0".equals(tag)) {
          return new GradebookStudentCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gradebook_student_carousel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERROWITEM: {
        if ("layout/header_row_item_0".equals(tag)) {
          return new HeaderRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERWITHMENU: {
        if ("layout/header_with_menu_0".equals(tag)) {
          return new HeaderWithMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_with_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELAYOUTTILEITEM: {
        if ("layout/home_layout_tile_item_0".equals(tag)) {
          return new HomeLayoutTileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_tile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLGROUPS: {
        if ("layout/item_all_groups_0".equals(tag)) {
          return new ItemAllGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOINEDGROUP: {
        if ("layout/item_joined_group_0".equals(tag)) {
          return new ItemJoinedGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_joined_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSAVEDGROUP: {
        if ("layout/item_saved_group_0".equals(tag)) {
          return new ItemSavedGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_saved_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHGROUP: {
        if ("layout/item_search_group_0".equals(tag)) {
          return new ItemSearchGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_group is invalid. Received: " + tag);
      }
      // Ids 45 and 46 come before 47 (listing_home_activity) in this switch, although their
      // constants are declared after it above.
      case  LAYOUT_LISTITEMCLASSANNOUNCEMENT: {
        if ("layout/list_item_class_announcement_0".equals(tag)) {
          return new ListItemClassAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_class_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSCHOOLANNOUNCEMENT: {
        if ("layout/list_item_school_announcement_0".equals(tag)) {
          return new ListItemSchoolAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_school_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINGHOMEACTIVITY: {
        if ("layout/listing_home_activity_0".equals(tag)) {
          return new ListingHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for listing_home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYGROUPSFRAGMENT: {
        if ("layout/my_groups_fragment_0".equals(tag)) {
          return new MyGroupsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_groups_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVDRAWERCONTENT: {
        if ("layout/nav_drawer_content_0".equals(tag)) {
          return new NavDrawerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_content is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. getDataBinder routes only ids 1 to 50
    // here, and all of them have cases.
    return null;
  }

  /**
   * Same tag check and construction as internalGetViewDataBinding0, for internal ids 51 to 53
   * only. getDataBinder sends an id here when (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51 reaches this method because (51 - 1) / 50 = 1.
      case  LAYOUT_STANDARDGRADELISTITEM: {
        if ("layout/standard_grade_list_item_0".equals(tag)) {
          return new StandardGradeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_grade_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFEEDLISTITEM: {
        if ("layout/video_feed_list_item_0".equals(tag)) {
          return new VideoFeedListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_feed_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFEEDTABLEHEADER: {
        if ("layout/video_feed_table_header_0".equals(tag)) {
          return new VideoFeedTableHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_feed_table_header is invalid. Received: " + tag);
      }
    }
    // Returned for ids 51 to 100 without a case. With 53 ids in use, that range is 54 to 100,
    // which the lookup table never produces.
    return null;
  }

  /**
   * Main entry point: turns an app layout resource id into a binding for an already inflated root
   * view. Unknown layouts return null instead of throwing, which leaves them for other mappers
   * such as the one listed by collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, for example for a layout id that
    // belongs to a library. The check below treats that as a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views from this mapper's layouts need a tag, so the tag is read after the id check. A
      // null tag on a registered layout is therefore an error, not an unknown case.
      final Object tag = view.getTag();
      // Thrown as a plain RuntimeException, distinct from the IllegalArgumentException used when
      // the tag is non-null but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits ids into blocks of fifty to pick the switch method. Example: id 50 gives 49 / 50 =
      // 0, id 51 gives 50 / 50 = 1, and id 53 gives 52 / 50 = 1. Subtracting 1 first keeps id 50
      // in block 0 together with ids 1 to 49.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          // Block 0 covers internal ids 1 to 50. Each of those ids needs a case in
          // internalGetViewDataBinding0, or the call falls through to null.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers ids 51 to 100, of which only 51 to 53 are in use.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper has no binding for layoutId. A registered layout never reaches this
    // line, because both switch methods either return or throw for it.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array
   * and for layouts not registered here. For a registered layout it reads the tag of the first
   * view only and throws when that tag is null; otherwise it also returns null, because no branch
   * here builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so both a null and an empty array return null without an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every call that does not throw, including registered layouts whose first view
    // carries a tag.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root view tag such as layout/profile_fragment_0 into the
   * R.layout id of profile_fragment, so a caller holding only a tagged view can find its layout.
   * Returns 0 for a null or unregistered tag, the same "unknown" value used by the forward lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null without touching InnerLayoutIdLookup, so that holder's static block is
    // not run by this call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 53-entry map is built on the first non-null lookup. The Integer is unboxed only after the
    // null check, so a missing tag gives 0 and not a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 16 are registered,
   * and any other id, including a negative one, gives null because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: here only the data binding library's base adapters
   * mapper, created fresh on each call. The list is sized 1 to match its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that mapper has the same simple name, DataBinderMapperImpl, as this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding variable names keyed by their integer ids. Because it is a nested static
   * class, its static block runs only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 matches the entries put below, ids 0 through 16.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is registered as _all. The named variables follow at 1 to 16 in alphabetical order,
      // so each name's id equals its position in that sorted list.
      sKeys.put(0, "_all");
      sKeys.put(1, "birthDate");
      sKeys.put(2, "classAnnouncement");
      sKeys.put(3, "data");
      sKeys.put(4, "email");
      sKeys.put(5, "firstName");
      sKeys.put(6, "headline");
      sKeys.put(7, "helpIconVisibility");
      sKeys.put(8, "lastName");
      sKeys.put(9, "model");
      sKeys.put(10, "phoneNumber");
      sKeys.put(11, "postalCode");
      sKeys.put(12, "presenter");
      sKeys.put(13, "profile");
      sKeys.put(14, "resetPasscodeVisibility");
      sKeys.put(15, "schoolAnnouncement");
      sKeys.put(16, "streetAddress");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Its keys are the same tag strings the
   * switch methods compare against, so a layout registered in one place needs the identical string
   * in the other for both directions to agree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string and valued by R.layout id. The capacity of 53 allows one entry per
     * registered layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Values use the fully qualified R class. Because this class sits in package
      // com.renbera.general and imports no other R, that is the same R as the unqualified one used
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_announcements_0", com.renbera.general.R.layout.activity_announcements);
      sKeys.put("layout/activity_di_sample_0", com.renbera.general.R.layout.activity_di_sample);
      sKeys.put("layout/activity_facts_auth_0", com.renbera.general.R.layout.activity_facts_auth);
      sKeys.put("layout/activity_factspay_0", com.renbera.general.R.layout.activity_factspay);
      sKeys.put("layout/activity_groups_0", com.renbera.general.R.layout.activity_groups);
      sKeys.put("layout/activity_kgroups_0", com.renbera.general.R.layout.activity_kgroups);
      sKeys.put("layout/activity_launch_0", com.renbera.general.R.layout.activity_launch);
      sKeys.put("layout/activity_onboarding_0", com.renbera.general.R.layout.activity_onboarding);
      sKeys.put("layout/activity_responsive_web_0", com.renbera.general.R.layout.activity_responsive_web);
      sKeys.put("layout/announcements_fragment_0", com.renbera.general.R.layout.announcements_fragment);
      sKeys.put("layout/base_module_layout_0", com.renbera.general.R.layout.base_module_layout);
      sKeys.put("layout/blank_item_0", com.renbera.general.R.layout.blank_item);
      sKeys.put("layout/calendar_event_0", com.renbera.general.R.layout.calendar_event);
      sKeys.put("layout/calendar_event_item_0", com.renbera.general.R.layout.calendar_event_item);
      sKeys.put("layout/calendar_event_item_load_more_0", com.renbera.general.R.layout.calendar_event_item_load_more);
      sKeys.put("layout/calendar_event_table_header_0", com.renbera.general.R.layout.calendar_event_table_header);
      sKeys.put("layout/fragment_all_groups_0", com.renbera.general.R.layout.fragment_all_groups);
      sKeys.put("layout/fragment_calendar_grid_0", com.renbera.general.R.layout.fragment_calendar_grid);
      sKeys.put("layout/fragment_class_announcement_detail_0", com.renbera.general.R.layout.fragment_class_announcement_detail);
      sKeys.put("layout/fragment_course_detail_0", com.renbera.general.R.layout.fragment_course_detail);
      sKeys.put("layout/fragment_grade_detail_0", com.renbera.general.R.layout.fragment_grade_detail);
      sKeys.put("layout/fragment_group_detail_0", com.renbera.general.R.layout.fragment_group_detail);
      sKeys.put("layout/fragment_group_search_results_0", com.renbera.general.R.layout.fragment_group_search_results);
      sKeys.put("layout/fragment_groups_tab_host_0", com.renbera.general.R.layout.fragment_groups_tab_host);
      sKeys.put("layout/fragment_header_0", com.renbera.general.R.layout.fragment_header);
      sKeys.put("layout/fragment_interactive_content_0", com.renbera.general.R.layout.fragment_interactive_content);
      sKeys.put("layout/fragment_interactive_video_viewer_0", com.renbera.general.R.layout.fragment_interactive_video_viewer);
      sKeys.put("layout/fragment_joined_group_detail_0", com.renbera.general.R.layout.fragment_joined_group_detail);
      sKeys.put("layout/fragment_responsive_web_0", com.renbera.general.R.layout.fragment_responsive_web);
      sKeys.put("layout/fragment_school_announcement_detail_0", com.renbera.general.R.layout.fragment_school_announcement_detail);
      sKeys.put("layout/fragment_welcome_0", com.renbera.general.R.layout.fragment_welcome);
      sKeys.put("layout/fragment_welcome_action_0", com.renbera.general.R.layout.fragment_welcome_action);
      sKeys.put("layout/grade_category_header_0", com.renbera.general.R.layout.grade_category_header);
      sKeys.put("layout/grade_category_item_0", com.renbera.general.R.layout.grade_category_item);
      sKeys.put("layout/gradebook_activity_0", com.renbera.general.R.layout.gradebook_activity);
      sKeys.put("layout/gradebook_school_list_item_0", com.renbera.general.R.layout.gradebook_school_list_item);
      sKeys.put("layout/gradebook_student_carousel_item_0", com.renbera.general.R.layout.gradebook_student_carousel_item);
      sKeys.put("layout/header_row_item_0", com.renbera.general.R.layout.header_row_item);
      sKeys.put("layout/header_with_menu_0", com.renbera.general.R.layout.header_with_menu);
      sKeys.put("layout/home_layout_tile_item_0", com.renbera.general.R.layout.home_layout_tile_item);
      sKeys.put("layout/item_all_groups_0", com.renbera.general.R.layout.item_all_groups);
      sKeys.put("layout/item_joined_group_0", com.renbera.general.R.layout.item_joined_group);
      sKeys.put("layout/item_saved_group_0", com.renbera.general.R.layout.item_saved_group);
      sKeys.put("layout/item_search_group_0", com.renbera.general.R.layout.item_search_group);
      sKeys.put("layout/list_item_class_announcement_0", com.renbera.general.R.layout.list_item_class_announcement);
      sKeys.put("layout/list_item_school_announcement_0", com.renbera.general.R.layout.list_item_school_announcement);
      sKeys.put("layout/listing_home_activity_0", com.renbera.general.R.layout.listing_home_activity);
      sKeys.put("layout/my_groups_fragment_0", com.renbera.general.R.layout.my_groups_fragment);
      sKeys.put("layout/nav_drawer_content_0", com.renbera.general.R.layout.nav_drawer_content);
      sKeys.put("layout/profile_fragment_0", com.renbera.general.R.layout.profile_fragment);
      sKeys.put("layout/standard_grade_list_item_0", com.renbera.general.R.layout.standard_grade_list_item);
      sKeys.put("layout/video_feed_list_item_0", com.renbera.general.R.layout.video_feed_list_item);
      // Last of the 53 entries. It matches the last layout registered in INTERNAL_LAYOUT_ID_LOOKUP
      // and the last case in internalGetViewDataBinding1.
      sKeys.put("layout/video_feed_table_header_0", com.renbera.general.R.layout.video_feed_table_header);
    }
  }
}
