/*
 * Turns an Android layout resource id plus an inflated root view into the matching generated
 * data-binding object. getDataBinder looks the resource id up in layoutIds to get a local id and
 * requires the view to carry a tag. It then routes by (localId - 1) / 50 to one of four group
 * methods. Each group method checks that the tag equals the expected "layout/<name>_0" string and
 * constructs the binding class for that layout, or throws when the tag differs. Ids not in
 * layoutIds yield null, and collectDependencies supplies the other mappers the data-binding
 * framework can consult.
 */
package com.lanmenia.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCameraPreviewBindingImpl;
import unnamed.ActivityTemperatureBinding;
import unnamed.AddTerritoryTypeBinding;
import unnamed.DialogDatePeriodBinding;
import unnamed.DialogMultiOptionBinding;
import unnamed.FragmentFuelBinding;
import unnamed.FragmentFuelGraphBinding;
import unnamed.FragmentFuelStopsBinding;
import unnamed.FragmentReportsBinding;
import unnamed.FuelActivityBinding;
import unnamed.FuelFilterBinding;
import unnamed.FuelGraphActivityBinding;
import unnamed.ItemFuelStopBinding;
import unnamed.ItemTemperatureBinding;
import unnamed.LoaderFullBinding;
import unnamed.RoutesReportsBinding;
import unnamed.RowReservationsCalendarBindingImpl;
import unnamed.RowReservationsCellBindingImpl;
import unnamed.RowReservationsColumnBindingImpl;
import unnamed.RowReservationsRowheaderCarBindingImpl;
import unnamed.TemperatureBinding;

/**
 * Holds no instance state; all lookup data is the static layoutIds table, so one instance can
 * serve every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids are 1-based; the layouts this mapper does not bind leave gaps. Their order decides
   * which getDataBinderGroupN method handles them, 50 ids per group, so inserting one shifts every
   * later id and may move it into a different group.
   */
  private static final int LAYOUT_ACTIVITYCAMERAPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYFUEL = 18;

  private static final int LAYOUT_ACTIVITYFUELFILTER = 20;

  private static final int LAYOUT_ACTIVITYFUELGRAPH = 21;

  private static final int LAYOUT_ACTIVITYROUTESREPORTS = 34;

  private static final int LAYOUT_ACTIVITYTEMPERATURE = 40;

  /**
   * 53 is the first id of group 1, since (53 - 1) / 50 = 1, so dialog_date_period is handled by
   * getDataBinderGroup1 rather than group 0.
   */
  private static final int LAYOUT_DIALOGDATEPERIOD = 53;

  private static final int LAYOUT_DIALOGMULTIOPTION = 56;

  private static final int LAYOUT_FRAGMENTADDTERRITORYTYPE = 63;

  private static final int LAYOUT_FRAGMENTFUELGRAPH = 82;

  private static final int LAYOUT_FRAGMENTFUELSTOPS = 83;

  private static final int LAYOUT_FRAGMENTMENUFUEL = 91;

  private static final int LAYOUT_FRAGMENTREPORTS = 99;

  /**
   * 104 and 108 are the only ids between 101 and 150, so getDataBinderGroup2 has just two cases.
   */
  private static final int LAYOUT_FRAGMENTTEMPERATURE = 104;

  private static final int LAYOUT_LOADERFULL = 108;

  private static final int LAYOUT_ROWFUELSTOP = 157;

  private static final int LAYOUT_ROWGRAPHDATA = 159;

  private static final int LAYOUT_ROWRESERVATIONSCALENDAR = 184;

  private static final int LAYOUT_ROWRESERVATIONSCELL = 185;

  private static final int LAYOUT_ROWRESERVATIONSCOLUMN = 186;

  /**
   * 188 is the largest id; getDataBinder's switch stops at group 3, which covers ids up to 200, so
   * an id above 200 added here would get no group and the call would return null.
   */
  private static final int LAYOUT_ROWRESERVATIONSROWHEADERCAR = 188;

  /**
   * Maps a layout resource id to the local id used by the switches below. The initial
   * capacity of 21 matches the number of entries put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Keys are resource ids from com.livegps.R. A layout is bound by this mapper only if it is put
    // here and its local id also has a case in the matching group method.
    layoutIds.put(com.livegps.R.layout.activity_camera_preview, LAYOUT_ACTIVITYCAMERAPREVIEW);
    layoutIds.put(com.livegps.R.layout.activity_fuel, LAYOUT_ACTIVITYFUEL);
    layoutIds.put(com.livegps.R.layout.activity_fuel_filter, LAYOUT_ACTIVITYFUELFILTER);
    layoutIds.put(com.livegps.R.layout.activity_fuel_graph, LAYOUT_ACTIVITYFUELGRAPH);
    layoutIds.put(com.livegps.R.layout.activity_routes_reports, LAYOUT_ACTIVITYROUTESREPORTS);
    layoutIds.put(com.livegps.R.layout.activity_temperature, LAYOUT_ACTIVITYTEMPERATURE);
    layoutIds.put(com.livegps.R.layout.dialog_date_period, LAYOUT_DIALOGDATEPERIOD);
    layoutIds.put(com.livegps.R.layout.dialog_multi_option, LAYOUT_DIALOGMULTIOPTION);
    layoutIds.put(com.livegps.R.layout.fragment_add_territory_type, LAYOUT_FRAGMENTADDTERRITORYTYPE);
    layoutIds.put(com.livegps.R.layout.fragment_fuel_graph, LAYOUT_FRAGMENTFUELGRAPH);
    layoutIds.put(com.livegps.R.layout.fragment_fuel_stops, LAYOUT_FRAGMENTFUELSTOPS);
    layoutIds.put(com.livegps.R.layout.fragment_menu_fuel, LAYOUT_FRAGMENTMENUFUEL);
    layoutIds.put(com.livegps.R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    layoutIds.put(com.livegps.R.layout.fragment_temperature, LAYOUT_FRAGMENTTEMPERATURE);
    layoutIds.put(com.livegps.R.layout.loader_full, LAYOUT_LOADERFULL);
    layoutIds.put(com.livegps.R.layout.row_fuel_stop, LAYOUT_ROWFUELSTOP);
    layoutIds.put(com.livegps.R.layout.row_graph_data, LAYOUT_ROWGRAPHDATA);
    layoutIds.put(com.livegps.R.layout.row_reservations_calendar, LAYOUT_ROWRESERVATIONSCALENDAR);
    layoutIds.put(com.livegps.R.layout.row_reservations_cell, LAYOUT_ROWRESERVATIONSCELL);
    layoutIds.put(com.livegps.R.layout.row_reservations_column, LAYOUT_ROWRESERVATIONSCOLUMN);
    layoutIds.put(com.livegps.R.layout.row_reservations_rowheader_car, LAYOUT_ROWRESERVATIONSROWHEADERCAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, and they are returned in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanmenia.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and local ids start at 1, so 0 marks a
    // layout resource this mapper does not know.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts not registered in this module fall through and return null, which lets the caller
    // try the mappers listed in collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down so the group method can compare it with the
      // expected layout tag; for a registered layout, a root with no tag is a hard error rather
      // than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50, one method per group.
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Example: row_reservations_cell maps to 185, and (185 - 1) / 50 = 3, so getDataBinderGroup3
      // handles it; fragment_reports maps to 99, and (99 - 1) / 50 = 1, so group 1 does.
      switch(groupIndex) {
        case 0:
          return getDataBinderGroup0(bindingComponent, view, localizedLayoutId, tag);
        case 1:
          return getDataBinderGroup1(bindingComponent, view, localizedLayoutId, tag);
        case 2:
          return getDataBinderGroup2(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          return getDataBinderGroup3(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Also reached for a group index with no case above, which the current constants, all at most
    // 188, do not produce.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout the first view's tag is still required, but no binding is built from
    // the array in this mapper: every call that does not throw ends at the null return.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case calls equals on the string literal, so a tag that is not
   * a String, or that names another layout or variant, fails the match and throws
   * IllegalArgumentException with the received tag in the message. The binding class is chosen by
   * the case, not by name: activity_fuel builds FuelActivityBinding.
   */
  public final ViewDataBinding getDataBinderGroup0(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCAMERAPREVIEW: {
        if ("layout/activity_camera_preview_0".equals(tag)) {
          return new ActivityCameraPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUEL: {
        if ("layout/activity_fuel_0".equals(tag)) {
          return new FuelActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUELFILTER: {
        if ("layout/activity_fuel_filter_0".equals(tag)) {
          return new FuelFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUELGRAPH: {
        if ("layout/activity_fuel_graph_0".equals(tag)) {
          return new FuelGraphActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTESREPORTS: {
        if ("layout/activity_routes_reports_0".equals(tag)) {
          return new RoutesReportsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_routes_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPERATURE: {
        if ("layout/activity_temperature_0".equals(tag)) {
          return new ActivityTemperatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_temperature is invalid. Received: " + tag);
      }
    }
    // Reached only when the id lies in this group's range but has no case, which cannot happen
    // while every constant put in layoutIds has its case.
    return null;
  }

  /**
   * Handles local ids 51 to 100, the seven layouts from dialog_date_period to fragment_reports,
   * with the same tag check as group 0.
   */
  public final ViewDataBinding getDataBinderGroup1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_DIALOGDATEPERIOD: {
        if ("layout/dialog_date_period_0".equals(tag)) {
          return new DialogDatePeriodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_period is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMULTIOPTION: {
        if ("layout/dialog_multi_option_0".equals(tag)) {
          return new DialogMultiOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_option is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTERRITORYTYPE: {
        if ("layout/fragment_add_territory_type_0".equals(tag)) {
          // Unlike the other cases, this constructor also gets 0 and two child views looked up by
          // id in the root; findViewById returns null when the root has no such child.
          return new AddTerritoryTypeBinding(bindingComponent, view, 0, view.findViewById(com.livegps.R.id.nameText), view.findViewById(com.livegps.R.id.descriptionText));
        }
        throw new IllegalArgumentException("The tag for fragment_add_territory_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUELGRAPH: {
        if ("layout/fragment_fuel_graph_0".equals(tag)) {
          return new FragmentFuelGraphBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fuel_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUELSTOPS: {
        if ("layout/fragment_fuel_stops_0".equals(tag)) {
          return new FragmentFuelStopsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fuel_stops is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUFUEL: {
        if ("layout/fragment_menu_fuel_0".equals(tag)) {
          return new FragmentFuelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_fuel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTS: {
        if ("layout/fragment_reports_0".equals(tag)) {
          return new FragmentReportsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles local ids 101 to 150.
   */
  public final ViewDataBinding getDataBinderGroup2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTTEMPERATURE: {
        if ("layout/fragment_temperature_0".equals(tag)) {
          return new TemperatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temperature is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADERFULL: {
        if ("layout/loader_full_0".equals(tag)) {
          return new LoaderFullBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loader_full is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles local ids 151 to 200; four of its six cases build reservation row bindings for the
   * layouts with ids 184, 185, 186 and 188.
   */
  public final ViewDataBinding getDataBinderGroup3(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ROWFUELSTOP: {
        if ("layout/row_fuel_stop_0".equals(tag)) {
          return new ItemFuelStopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_fuel_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGRAPHDATA: {
        if ("layout/row_graph_data_0".equals(tag)) {
          return new ItemTemperatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_graph_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVATIONSCALENDAR: {
        if ("layout/row_reservations_calendar_0".equals(tag)) {
          return new RowReservationsCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reservations_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVATIONSCELL: {
        if ("layout/row_reservations_cell_0".equals(tag)) {
          return new RowReservationsCellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reservations_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVATIONSCOLUMN: {
        if ("layout/row_reservations_column_0".equals(tag)) {
          return new RowReservationsColumnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reservations_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVATIONSROWHEADERCAR: {
        if ("layout/row_reservations_rowheader_car_0".equals(tag)) {
          return new RowReservationsRowheaderCarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reservations_rowheader_car is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Returns 0 for every tag, so no reverse lookup from a tag string to a layout id is answered by
   * this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so this mapper names no binding variables.
    return null;
  }
}
