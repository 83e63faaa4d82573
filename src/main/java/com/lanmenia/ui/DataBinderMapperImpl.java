/*
 * Maps this module's layout resource ids to data-binding classes, so that the data binding runtime
 * can build a binding object for a view that has already been inflated. A static SparseIntArray
 * turns each R.layout id into a gapless local number from 1 to 54. getDataBinder looks the id up,
 * requires the root view to carry a tag, and picks one of two switch methods by splitting the
 * local numbers into blocks of fifty. Inside that method the tag string decides which binding
 * class to construct, including landscape, tablet-width and night variants. Unknown layout ids
 * give null, and a known id with an unexpected tag throws IllegalArgumentException.
 */
package com.lanmenia.ui;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLoginLandBinding;
import unnamed.ActivityLoginSw600dpBinding;
import unnamed.ActivityLoginSw600dpLandBinding;
import unnamed.ActivityTestBinding;
import unnamed.ActivityTwofaBinding;
import unnamed.AddLabelBinding;
import unnamed.AppLogoHeaderBinding;
import unnamed.ButtonActionBinding;
import unnamed.ButtonBinding;
import unnamed.ButtonCardBinding;
import unnamed.ButtonGreyBinding;
import unnamed.ButtonImageBinding;
import unnamed.ButtonRemoveBinding;
import unnamed.ButtonRemoveSmallBinding;
import unnamed.ButtonSmallBinding;
import unnamed.ButtonWithBgBinding;
import unnamed.CarItemBinding;
import unnamed.ChooserBinding;
import unnamed.ChooserValueBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DateTimeOverviewBinding;
import unnamed.DialogActionBinding;
import unnamed.DialogDatePickerBigBinding;
import unnamed.DialogImageBinding;
import unnamed.DialogImageLandBinding;
import unnamed.DialogTimePickerBigBinding;
import unnamed.DistanceTypeRadioBinding2;
import unnamed.LoginBinding;
import unnamed.EditTextGenericBinding;
import unnamed.EditTextBindingImpl;
import unnamed.ImageDynamicBinding;
import unnamed.PageIndicatorBinding;
import unnamed.PagesBottomNavigationBinding;
import unnamed.PagesBottomNavigationContentBinding;
import unnamed.PagesBottomNavigationNightBinding;
import unnamed.RadioButtonBinding;
import unnamed.RadioButtonDescBinding;
import unnamed.RouteFinishItemBinding;
import unnamed.RouteStopItemBinding;
import unnamed.RouteStopItemOverviewBinding;
import unnamed.RowClickableEditTextBinding;
import unnamed.RowDistanceTimeBinding;
import unnamed.RowFieldDatetimeBindingImpl;
import unnamed.RowFieldEditBinding;
import unnamed.RowFieldSpinnerBinding;
import unnamed.RowFieldTextBinding;
import unnamed.SearchBarBinding;
import unnamed.SettingsItemBinding;
import unnamed.SettingsItemNoIconBinding;
import unnamed.SettingsMenuItemBinding;
import unnamed.SimpleSelectionItemBinding;
import unnamed.SpinnerBinding;
import unnamed.SwitcherBinding;
import unnamed.TileBigBinding;
import unnamed.TileSimpleBinding;
import unnamed.TileVerticalBinding;
import unnamed.TimeItemBinding;
import unnamed.TwoFactorBinding;
import unnamed.TwofaCodeBinding;
import unnamed.TwofaResendCodeBinding;
import unnamed.TwofaSupportBinding;
import androidx.databinding.ViewDataBinding;

/**
 * Extends the androidx DataBinderMapper and holds no instance state, so every instance answers the
 * same way from the shared static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 54 without gaps, one per layout name. Zero is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats that as a layout this
   * mapper does not handle. A new layout needs the next free number, a table entry, and a case in
   * the group method chosen by (number - 1) / 50.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYTEST = 2;

  private static final int LAYOUT_ACTIVITYTWOFA = 3;

  private static final int LAYOUT_ADDLABEL = 4;

  private static final int LAYOUT_APPLOGOHEADER = 5;

  private static final int LAYOUT_BUTTON = 6;

  private static final int LAYOUT_BUTTONACTION = 7;

  private static final int LAYOUT_BUTTONCARD = 8;

  private static final int LAYOUT_BUTTONGREY = 9;

  private static final int LAYOUT_BUTTONIMAGE = 10;

  private static final int LAYOUT_BUTTONREMOVE = 11;

  private static final int LAYOUT_BUTTONREMOVESMALL = 12;

  private static final int LAYOUT_BUTTONSMALL = 13;

  private static final int LAYOUT_BUTTONWITHBG = 14;

  private static final int LAYOUT_CARITEM = 15;

  private static final int LAYOUT_CHOOSER = 16;

  private static final int LAYOUT_CHOOSERVALUE = 17;

  private static final int LAYOUT_DATETIMEOVERVIEW = 18;

  private static final int LAYOUT_DIALOGACTION = 19;

  private static final int LAYOUT_DIALOGDATEPICKERBIG = 20;

  private static final int LAYOUT_DIALOGIMAGE = 21;

  private static final int LAYOUT_DIALOGTIMEPICKERBIG = 22;

  private static final int LAYOUT_DISTANCETYPERADIO = 23;

  private static final int LAYOUT_EDITTEXTGENERIC = 24;

  private static final int LAYOUT_EDITTEXT = 25;

  private static final int LAYOUT_IMAGEDYNAMIC = 26;

  private static final int LAYOUT_PAGEINDICATOR = 27;

  private static final int LAYOUT_PAGESBOTTOMNAVIGATION = 28;

  private static final int LAYOUT_PAGESBOTTOMNAVIGATIONCONTENT = 29;

  private static final int LAYOUT_RADIOBUTTON = 30;

  private static final int LAYOUT_RADIOBUTTONDESC = 31;

  private static final int LAYOUT_ROUTEFINISHITEM = 32;

  private static final int LAYOUT_ROUTESTOPITEM = 33;

  private static final int LAYOUT_ROUTESTOPITEMOVERVIEW = 34;

  private static final int LAYOUT_ROWCLICKABLEEDITTEXT = 35;

  private static final int LAYOUT_ROWDISTANCETIME = 36;

  private static final int LAYOUT_ROWFIELDDATETIME = 37;

  private static final int LAYOUT_ROWFIELDEDIT = 38;

  private static final int LAYOUT_ROWFIELDSPINNER = 39;

  private static final int LAYOUT_ROWFIELDTEXT = 40;

  private static final int LAYOUT_SEARCHBAR = 41;

  private static final int LAYOUT_SETTINGSITEM = 42;

  private static final int LAYOUT_SETTINGSITEMNOICON = 43;

  private static final int LAYOUT_SETTINGSMENUITEM = 44;

  private static final int LAYOUT_SIMPLESELECTIONITEM = 45;

  private static final int LAYOUT_SPINNER = 46;

  private static final int LAYOUT_SWITCHER = 47;

  private static final int LAYOUT_TILEBIG = 48;

  private static final int LAYOUT_TILESIMPLE = 49;

  private static final int LAYOUT_TILEVERTICAL = 50;

  private static final int LAYOUT_TIMEITEM = 51;

  private static final int LAYOUT_TWOFACODE = 52;

  private static final int LAYOUT_TWOFARESENDCODE = 53;

  /**
   * This is the highest local number, and it lands in the second group because (54 - 1) / 50 = 1.
   * A number above 100 would give group 2, which getDataBinder has no case for, so that layout
   * would get null instead of a binding.
   */
  private static final int LAYOUT_TWOFASUPPORT = 54;

  /**
   * Keys are R.layout resource ids and values are local numbers. The initial capacity of 54
   * matches the number of entries put in below. The field is public and mutable, so any write to
   * it changes which layouts this mapper recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Filled once during class initialisation, before any getDataBinder call can read it. Variant
    // layouts, such as the landscape or tablet activity_login, share one resource id and so share
    // one entry here; the variant is told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.activity_twofa, LAYOUT_ACTIVITYTWOFA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.add_label, LAYOUT_ADDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.app_logo_header, LAYOUT_APPLOGOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.button, LAYOUT_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.button_action, LAYOUT_BUTTONACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.button_card, LAYOUT_BUTTONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.button_grey, LAYOUT_BUTTONGREY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.button_image, LAYOUT_BUTTONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.button_remove, LAYOUT_BUTTONREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.button_remove_small, LAYOUT_BUTTONREMOVESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.button_small, LAYOUT_BUTTONSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.button_with_bg, LAYOUT_BUTTONWITHBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.car_item, LAYOUT_CARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.chooser, LAYOUT_CHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.chooser_value, LAYOUT_CHOOSERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.date_time_overview, LAYOUT_DATETIMEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.dialog_action, LAYOUT_DIALOGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.dialog_date_picker_big, LAYOUT_DIALOGDATEPICKERBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.dialog_time_picker_big, LAYOUT_DIALOGTIMEPICKERBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.distance_type_radio, LAYOUT_DISTANCETYPERADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.edit_text_generic, LAYOUT_EDITTEXTGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.edittext, LAYOUT_EDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.image_dynamic, LAYOUT_IMAGEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.page_indicator, LAYOUT_PAGEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.pages_bottom_navigation, LAYOUT_PAGESBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.pages_bottom_navigation_content, LAYOUT_PAGESBOTTOMNAVIGATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.radio_button, LAYOUT_RADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.radio_button_desc, LAYOUT_RADIOBUTTONDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.route_finish_item, LAYOUT_ROUTEFINISHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.route_stop_item, LAYOUT_ROUTESTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.route_stop_item_overview, LAYOUT_ROUTESTOPITEMOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.row_clickable_edit_text, LAYOUT_ROWCLICKABLEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.row_distance_time, LAYOUT_ROWDISTANCETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.row_field_datetime, LAYOUT_ROWFIELDDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.row_field_edit, LAYOUT_ROWFIELDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.row_field_spinner, LAYOUT_ROWFIELDSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.row_field_text, LAYOUT_ROWFIELDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.search_bar, LAYOUT_SEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.settings_item, LAYOUT_SETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.settings_item_no_icon, LAYOUT_SETTINGSITEMNOICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.settings_menu_item, LAYOUT_SETTINGSMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.simple_selection_item, LAYOUT_SIMPLESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.spinner, LAYOUT_SPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.switcher, LAYOUT_SWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.tile_big, LAYOUT_TILEBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.tile_simple, LAYOUT_TILESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.tile_vertical, LAYOUT_TILEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.time_item, LAYOUT_TIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.twofa_code, LAYOUT_TWOFACODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.twofa_resend_code, LAYOUT_TWOFARESENDCODE);
    // The table now holds 54 entries, with each local constant from 1 to 54 used exactly once as a
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.livegps.R.layout.twofa_support, LAYOUT_TWOFASUPPORT);
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the tag with the exact
   * strings allowed for that layout and constructs the matching binding class over the given
   * component and view. Any number without a case falls through to null.
   */
  private final ViewDataBinding createBindingFirstGroup(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Tags are compared with "literal".equals(tag), so a tag of another type, or one with a
    // different folder prefix, never matches and ends at that case's throw.
    switch(localizedLayoutId) {
      // activity_login accepts four tags. The three folder-qualified tags are tested first, and
      // each returns its own binding class; only if none of them matches is the plain layout tag
      // required. For example, a view tagged "layout-land/activity_login_0" gets
      // ActivityLoginLandBinding, while "layout-port/activity_login_0" fails all four tests and
      // throws.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout-sw600dp-land/activity_login_0".equals(tag)) {
            return new ActivityLoginSw600dpLandBinding(component, view);
        }
        if ("layout-sw600dp/activity_login_0".equals(tag)) {
            return new ActivityLoginSw600dpBinding(component, view);
        }
        if ("layout-land/activity_login_0".equals(tag)) {
            return new ActivityLoginLandBinding(component, view);
        }
        // The last comparison is negated, so every tag not accepted above ends in an
        // IllegalArgumentException that names the received tag, and no binding of another class is
        // returned.
        if (!"layout/activity_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The unqualified layout folder maps to LoginBinding, not to a class named after
        // activity_login.
        return new LoginBinding(component, view);
      }
      // A layout with a single folder accepts exactly one tag, and any other tag value throws with
      // that value in the message.
      case  LAYOUT_ACTIVITYTEST: {
        if (!"layout/activity_test_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        return new ActivityTestBinding(component, view);
      }
      // activity_twofa accepts two tags. The landscape tag yields TwoFactorBinding and the
      // unqualified tag yields ActivityTwofaBinding, so callers receive one class or the other
      // depending on which tag the view carries.
      case  LAYOUT_ACTIVITYTWOFA: {
        if ("layout-land/activity_twofa_0".equals(tag)) {
            return new TwoFactorBinding(component, view);
        }
        if (!"layout/activity_twofa_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_twofa is invalid. Received: " + tag);
        }
        return new ActivityTwofaBinding(component, view);
      }
      case  LAYOUT_ADDLABEL: {
        if (!"layout/add_label_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for add_label is invalid. Received: " + tag);
        }
        return new AddLabelBinding(component, view);
      }
      case  LAYOUT_APPLOGOHEADER: {
        if (!"layout/app_logo_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for app_logo_header is invalid. Received: " + tag);
        }
        return new AppLogoHeaderBinding(component, view);
      }
      case  LAYOUT_BUTTON: {
        if (!"layout/button_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for button is invalid. Received: " + tag);
        }
        return new ButtonBinding(component, view);
      }
      case  LAYOUT_BUTTONACTION: {
        if (!"layout/button_action_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for button_action is invalid. Received: " + tag);
        }
        return new ButtonActionBinding(component, view);
      }
      case  LAYOUT_BUTTONCARD: {
        if (!"layout/button_card_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for button_card is invalid. Received: " + tag);
        }
        return new ButtonCardBinding(component, view);
      }
      case  LAYOUT_BUTTONGREY: {
        if (!"layout/button_grey_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for button_grey is invalid. Received: " + tag);
        }
        return new ButtonGreyBinding(component, view);
      }
      case  LAYOUT_BUTTONIMAGE: {
        if (!"layout/button_image_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for button_image is invalid. Received: " + tag);
        }
        return new ButtonImageBinding(component, view);
      }
      case  LAYOUT_BUTTONREMOVE: {
        if (!"layout/button_remove_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for button_remove is invalid. Received: " + tag);
        }
        return new ButtonRemoveBinding(component, view);
      }
      case  LAYOUT_BUTTONREMOVESMALL: {
        if (!"layout/button_remove_small_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for button_remove_small is invalid. Received: " + tag);
        }
        return new ButtonRemoveSmallBinding(component, view);
      }
      case  LAYOUT_BUTTONSMALL: {
        if (!"layout/button_small_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for button_small is invalid. Received: " + tag);
        }
        return new ButtonSmallBinding(component, view);
      }
      case  LAYOUT_BUTTONWITHBG: {
        if (!"layout/button_with_bg_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for button_with_bg is invalid. Received: " + tag);
        }
        return new ButtonWithBgBinding(component, view);
      }
      case  LAYOUT_CARITEM: {
        if (!"layout/car_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for car_item is invalid. Received: " + tag);
        }
        return new CarItemBinding(component, view);
      }
      case  LAYOUT_CHOOSER: {
        if (!"layout/chooser_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for chooser is invalid. Received: " + tag);
        }
        return new ChooserBinding(component, view);
      }
      case  LAYOUT_CHOOSERVALUE: {
        if (!"layout/chooser_value_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for chooser_value is invalid. Received: " + tag);
        }
        return new ChooserValueBinding(component, view);
      }
      case  LAYOUT_DATETIMEOVERVIEW: {
        if (!"layout/date_time_overview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for date_time_overview is invalid. Received: " + tag);
        }
        return new DateTimeOverviewBinding(component, view);
      }
      case  LAYOUT_DIALOGACTION: {
        if (!"layout/dialog_action_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_action is invalid. Received: " + tag);
        }
        return new DialogActionBinding(component, view);
      }
      case  LAYOUT_DIALOGDATEPICKERBIG: {
        if (!"layout/dialog_date_picker_big_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_date_picker_big is invalid. Received: " + tag);
        }
        return new DialogDatePickerBigBinding(component, view);
      }
      // dialog_image follows the same pattern. The landscape tag is checked before the required
      // default tag, giving DialogImageLandBinding or DialogImageBinding.
      case  LAYOUT_DIALOGIMAGE: {
        if ("layout-land/dialog_image_0".equals(tag)) {
            return new DialogImageLandBinding(component, view);
        }
        if (!"layout/dialog_image_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
        }
        return new DialogImageBinding(component, view);
      }
      case  LAYOUT_DIALOGTIMEPICKERBIG: {
        if (!"layout/dialog_time_picker_big_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_time_picker_big is invalid. Received: " + tag);
        }
        return new DialogTimePickerBigBinding(component, view);
      }
      case  LAYOUT_DISTANCETYPERADIO: {
        if (!"layout/distance_type_radio_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for distance_type_radio is invalid. Received: " + tag);
        }
        return new DistanceTypeRadioBinding2(component, view);
      }
      case  LAYOUT_EDITTEXTGENERIC: {
        if (!"layout/edit_text_generic_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for edit_text_generic is invalid. Received: " + tag);
        }
        return new EditTextGenericBinding(component, view);
      }
      // edittext (number 25) and edit_text_generic (number 24) are separate layouts with separate
      // binding classes. Renaming either resource means updating both its table entry and its tag
      // string here.
      case  LAYOUT_EDITTEXT: {
        if (!"layout/edittext_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for edittext is invalid. Received: " + tag);
        }
        return new EditTextBindingImpl(component, view);
      }
      case  LAYOUT_IMAGEDYNAMIC: {
        if (!"layout/image_dynamic_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for image_dynamic is invalid. Received: " + tag);
        }
        return new ImageDynamicBinding(component, view);
      }
      case  LAYOUT_PAGEINDICATOR: {
        if (!"layout/page_indicator_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for page_indicator is invalid. Received: " + tag);
        }
        return new PageIndicatorBinding(component, view);
      }
      // pages_bottom_navigation has a night-mode folder. The "layout-night" tag selects
      // PagesBottomNavigationNightBinding and the plain tag selects PagesBottomNavigationBinding.
      // pages_bottom_navigation_content, number 29, has no such variant.
      case  LAYOUT_PAGESBOTTOMNAVIGATION: {
        if ("layout-night/pages_bottom_navigation_0".equals(tag)) {
            return new PagesBottomNavigationNightBinding(component, view);
        }
        if (!"layout/pages_bottom_navigation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pages_bottom_navigation is invalid. Received: " + tag);
        }
        return new PagesBottomNavigationBinding(component, view);
      }
      case  LAYOUT_PAGESBOTTOMNAVIGATIONCONTENT: {
        if (!"layout/pages_bottom_navigation_content_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pages_bottom_navigation_content is invalid. Received: " + tag);
        }
        return new PagesBottomNavigationContentBinding(component, view);
      }
      case  LAYOUT_RADIOBUTTON: {
        if (!"layout/radio_button_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for radio_button is invalid. Received: " + tag);
        }
        return new RadioButtonBinding(component, view);
      }
      case  LAYOUT_RADIOBUTTONDESC: {
        if (!"layout/radio_button_desc_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for radio_button_desc is invalid. Received: " + tag);
        }
        return new RadioButtonDescBinding(component, view);
      }
      case  LAYOUT_ROUTEFINISHITEM: {
        if (!"layout/route_finish_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for route_finish_item is invalid. Received: " + tag);
        }
        return new RouteFinishItemBinding(component, view);
      }
      case  LAYOUT_ROUTESTOPITEM: {
        if (!"layout/route_stop_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for route_stop_item is invalid. Received: " + tag);
        }
        return new RouteStopItemBinding(component, view);
      }
      case  LAYOUT_ROUTESTOPITEMOVERVIEW: {
        if (!"layout/route_stop_item_overview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for route_stop_item_overview is invalid. Received: " + tag);
        }
        return new RouteStopItemOverviewBinding(component, view);
      }
      case  LAYOUT_ROWCLICKABLEEDITTEXT: {
        if (!"layout/row_clickable_edit_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_clickable_edit_text is invalid. Received: " + tag);
        }
        return new RowClickableEditTextBinding(component, view);
      }
      case  LAYOUT_ROWDISTANCETIME: {
        if (!"layout/row_distance_time_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_distance_time is invalid. Received: " + tag);
        }
        return new RowDistanceTimeBinding(component, view);
      }
      case  LAYOUT_ROWFIELDDATETIME: {
        if (!"layout/row_field_datetime_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_field_datetime is invalid. Received: " + tag);
        }
        return new RowFieldDatetimeBindingImpl(component, view);
      }
      case  LAYOUT_ROWFIELDEDIT: {
        if (!"layout/row_field_edit_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_field_edit is invalid. Received: " + tag);
        }
        return new RowFieldEditBinding(component, view);
      }
      case  LAYOUT_ROWFIELDSPINNER: {
        if (!"layout/row_field_spinner_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_field_spinner is invalid. Received: " + tag);
        }
        return new RowFieldSpinnerBinding(component, view);
      }
      case  LAYOUT_ROWFIELDTEXT: {
        if (!"layout/row_field_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for row_field_text is invalid. Received: " + tag);
        }
        return new RowFieldTextBinding(component, view);
      }
      case  LAYOUT_SEARCHBAR: {
        if (!"layout/search_bar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for search_bar is invalid. Received: " + tag);
        }
        return new SearchBarBinding(component, view);
      }
      case  LAYOUT_SETTINGSITEM: {
        if (!"layout/settings_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
        }
        return new SettingsItemBinding(component, view);
      }
      case  LAYOUT_SETTINGSITEMNOICON: {
        if (!"layout/settings_item_no_icon_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for settings_item_no_icon is invalid. Received: " + tag);
        }
        return new SettingsItemNoIconBinding(component, view);
      }
      case  LAYOUT_SETTINGSMENUITEM: {
        if (!"layout/settings_menu_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for settings_menu_item is invalid. Received: " + tag);
        }
        return new SettingsMenuItemBinding(component, view);
      }
      case  LAYOUT_SIMPLESELECTIONITEM: {
        if (!"layout/simple_selection_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for simple_selection_item is invalid. Received: " + tag);
        }
        return new SimpleSelectionItemBinding(component, view);
      }
      case  LAYOUT_SPINNER: {
        if (!"layout/spinner_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for spinner is invalid. Received: " + tag);
        }
        return new SpinnerBinding(component, view);
      }
      case  LAYOUT_SWITCHER: {
        if (!"layout/switcher_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for switcher is invalid. Received: " + tag);
        }
        return new SwitcherBinding(component, view);
      }
      case  LAYOUT_TILEBIG: {
        if (!"layout/tile_big_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tile_big is invalid. Received: " + tag);
        }
        return new TileBigBinding(component, view);
      }
      case  LAYOUT_TILESIMPLE: {
        if (!"layout/tile_simple_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tile_simple is invalid. Received: " + tag);
        }
        return new TileSimpleBinding(component, view);
      }
      // Number 50 is the last one this method handles, since (50 - 1) / 50 = 0; the next number,
      // 51, is routed to createBindingSecondGroup.
      case  LAYOUT_TILEVERTICAL: {
        if (!"layout/tile_vertical_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tile_vertical is invalid. Received: " + tag);
        }
        return new TileVerticalBinding(component, view);
      }
    }
    // Reached only for a number without a case here. Through getDataBinder that cannot happen,
    // because every number from 1 to 50 has a case above.
    return null;
  }

  /**
   * Handles local numbers 51 to 54 with the same exact-tag checks as the first group. Each of its
   * four layouts accepts a single tag.
   */
  private final ViewDataBinding createBindingSecondGroup(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // time_item is number 51, the first past the block boundary, so it lives here even though
      // its checks match the first group's pattern.
      case  LAYOUT_TIMEITEM: {
        if (!"layout/time_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for time_item is invalid. Received: " + tag);
        }
        return new TimeItemBinding(component, view);
      }
      case  LAYOUT_TWOFACODE: {
        if (!"layout/twofa_code_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for twofa_code is invalid. Received: " + tag);
        }
        return new TwofaCodeBinding(component, view);
      }
      case  LAYOUT_TWOFARESENDCODE: {
        if (!"layout/twofa_resend_code_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for twofa_resend_code is invalid. Received: " + tag);
        }
        return new TwofaResendCodeBinding(component, view);
      }
      case  LAYOUT_TWOFASUPPORT: {
        if (!"layout/twofa_support_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for twofa_support is invalid. Received: " + tag);
        }
        return new TwofaSupportBinding(component, view);
      }
    }
    // Null for any number without a case here, such as a number below 51 passed in directly.
    return null;
  }

  /**
   * Returns a fresh one-element list on each call, holding a new instance of the base adapters
   * mapper from the androidx databinding library. The caller can consult that mapper for layouts
   * this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table reads as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test lets unknown layout ids fall through to the final null without touching the
    // view's tag.
    if(localizedLayoutId > 0) {
      // The binding class is chosen from the root view's tag rather than from the layout id alone,
      // because variant folders share one id.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag throws, rather than returning null, so a
        // tagless view is reported instead of being treated as an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of fifty: 1 gives 0 / 50 = 0, 50 gives 49
      // / 50 = 0, 51 gives 50 / 50 = 1, and 54 gives 53 / 50 = 1. Subtracting 1 first keeps number
      // 50 in the first block.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for ids that are not in the table. It would also be returned for a block number
    // with no case.
    return null;
  }

  /**
   * Multi-view overload: it looks the layout up and checks the first view's tag, but constructs no
   * binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An absent or empty array returns null before the table is consulted, so views[0] below is
    // read only when it exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout in the table, only the first view's tag is checked; a missing tag throws
      // RuntimeException, and the other views in the array are not examined.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers of this overload receive either null or
    // the exception.
    return null;
  }

  /**
   * No layout of this module is bound by tag alone, so no tag has a layout id here.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so this mapper translates no BR id into a name.
    return null;
  }
}
