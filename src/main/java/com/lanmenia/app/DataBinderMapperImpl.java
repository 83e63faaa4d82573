package com.lanmenia.app;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAddNotificationBinding;
import unnamed.ActivityBehaviorDetailBinding;
import unnamed.ActivityBehaviorEventBinding;
import unnamed.ActivityBehaviorFilterBinding;
import unnamed.ActivityBehaviorSearchBinding;
import unnamed.ActivityCalendarBinding;
import unnamed.ActivityCameraPreviewBinding;
import unnamed.ActivityCarDetailBinding;
import unnamed.ActivityCarGroupDialogBinding;
import unnamed.ActivityChatBinding;
import unnamed.ActivityContactsBinding;
import unnamed.ActivityContactsLiBinding;
import unnamed.ActivityContainerBinding;
import unnamed.ActivityConversationBinding;
import unnamed.ActivityCustomCommandsBinding;
import unnamed.ActivityDistanceMeasurementBinding;
import unnamed.ActivityFuelBinding;
import unnamed.ActivityFuelFilterBinding;
import unnamed.ActivityFuelGraphBinding;
import unnamed.ActivityImageBinding;
import unnamed.ActivityLanguageBinding;
import unnamed.ActivityMaintenanceDetailBinding;
import unnamed.ActivityMaintenanceServicesAddBinding;
import unnamed.ActivityMenuBinding;
import unnamed.ActivityMenuHolderBinding;
import unnamed.ActivityOnboardingBinding;
import unnamed.ActivityReportsRoutesDetailBinding;
import unnamed.ActivityReservationCreateBinding;
import unnamed.ActivityReservationMapBinding;
import unnamed.ActivityReservationViewBinding;
import unnamed.ActivitySearchBinding;
import unnamed.ActivitySearchDestinationsBinding;
import unnamed.ActivitySettingsCarGroupsBinding;
import unnamed.ActivitySettingsLiveMapBinding;
import unnamed.ActivitySettingsNotificationBinding;
import unnamed.ActivityTemperatureBinding;
import unnamed.ActivityTerritoriesBinding;
import unnamed.ActivityWorkspaceBinding;
import unnamed.BeaconsSearchFragmentBinding;
import unnamed.BehaviorTableBinding;
import unnamed.BindingComponent;
import unnamed.BottomDateNavigationBinding;
import unnamed.DataBinderMapper;
import unnamed.DialogAlertBinding;
import unnamed.DialogCallTypeBinding;
import unnamed.DialogChatTypeBinding;
import unnamed.DialogChooseCarBinding;
import unnamed.DialogChooseCarOrDriverBinding;
import unnamed.DialogChooseVibrationBinding;
import unnamed.DialogConversationOptionsBinding;
import unnamed.DialogDatePeriodBinding;
import unnamed.DialogImageSourceBinding;
import unnamed.DialogMaintenanceAddDoneRenewBinding;
import unnamed.DialogMultiOptionBinding;
import unnamed.DialogReservationBinding;
import unnamed.DialogReservationCarBinding;
import unnamed.DialogToggleRelayBinding;
import unnamed.FragmentAddNotificationBinding;
import unnamed.FragmentAddTerritoryMapBinding;
import unnamed.FragmentAddTerritorySaveBinding;
import unnamed.FragmentAddTerritoryTypeBinding;
import unnamed.FragmentAddressListBinding;
import unnamed.FragmentAllAlertsBinding;
import unnamed.FragmentBehaviorMapBinding;
import unnamed.FragmentBehaviourBinding;
import unnamed.FragmentCarDetailAlertsBinding;
import unnamed.FragmentCarDetailCurrentlyBinding;
import unnamed.FragmentCarDetailRoutesBinding;
import unnamed.FragmentCarListBinding;
import unnamed.FragmentCarMapBinding;
import unnamed.FragmentCarMapFabIconBinding;
import unnamed.FragmentChooseNotifGroupBinding;
import unnamed.FragmentChooseNotifTypeBinding;
import unnamed.FragmentCommandSelectBinding;
import unnamed.FragmentCommandSendBinding;
import unnamed.FragmentConversationsLiBinding;
import unnamed.FragmentDestinationSearchBinding;
import unnamed.FragmentDialogTrackingLinkBinding;
import unnamed.FragmentDistanceMeasurementOverviewBinding;
import unnamed.FragmentFuelGraphBinding;
import unnamed.FragmentFuelStopsBinding;
import unnamed.FragmentMaintenanceBinding;
import unnamed.FragmentMaintenanceDocumentsBinding;
import unnamed.FragmentMaintenanceFleetBinding;
import unnamed.FragmentMaintenanceRepairsBinding;
import unnamed.FragmentMaintenanceServicesBinding;
import unnamed.FragmentMdetailCarBinding;
import unnamed.FragmentMenuBehaviorBinding;
import unnamed.FragmentMenuFuelBinding;
import unnamed.FragmentMenuMessagingBinding;
import unnamed.FragmentMenuMoreBinding;
import unnamed.FragmentMessagesChatBinding;
import unnamed.FragmentMessagingListBinding;
import unnamed.FragmentNotifSettingsDetailBinding;
import unnamed.FragmentNotifSettingsTypeBinding;
import unnamed.FragmentNotificationsBinding;
import unnamed.FragmentReportsBinding;
import unnamed.FragmentReservationsBinding;
import unnamed.FragmentReservationsDatesBinding;
import unnamed.FragmentSearchToolbarBinding;
import unnamed.FragmentSettingsBinding;
import unnamed.FragmentTemperatureBinding;
import unnamed.FragmentWorkspacesLiBinding;
import unnamed.FuelStopDetailBinding;
import unnamed.LayoutCircleMarkerBinding;
import unnamed.LayoutCustomMarkerBinding;
import unnamed.LoaderFullBinding;
import unnamed.MaintenanceAddMarginBinding;
import unnamed.MaintenanceAddTitleBinding;
import unnamed.MapCarFilterDialogFragmentBinding;
import unnamed.MapSettingsDialogFragmentBinding;
import unnamed.MapTerritoriesDialogFragmentBinding;
import unnamed.MapTerritoriesObjectsRowBinding;
import unnamed.ReservationsChildButtonDeleteBinding;
import unnamed.ReservationsChildButtonSaveBinding;
import unnamed.ReservationsChildDatesBinding;
import unnamed.ReservationsChildDestinationInputBinding;
import unnamed.ReservationsChildDestinationsBinding;
import unnamed.ReservationsChildDriversBinding;
import unnamed.ReservationsChildMapBinding;
import unnamed.ReservationsChildTitleBinding;
import unnamed.ReservationsChildVehiclesBinding;
import unnamed.ReservationsChildVehiclesVehicleBinding;
import unnamed.RoutesReportsBinding;
import unnamed.RowAddressSearchBinding;
import unnamed.RowBehaviorCompanyBinding;
import unnamed.RowBehaviorDrMonthlyRatingBinding;
import unnamed.RowBehaviorDrPerformanceBinding;
import unnamed.RowBehaviorDrSingleRatingBinding;
import unnamed.RowBehaviorEventBinding;
import unnamed.RowBehaviorFilterBinding;
import unnamed.RowBehaviorTableBinding;
import unnamed.RowBehaviorTableCellBinding;
import unnamed.RowBehaviorTableColumnBinding;
import unnamed.RowBehaviorTableCornerBinding;
import unnamed.RowBehaviorTableRowBinding;
import unnamed.RowBehaviourDriverBinding;
import unnamed.RowCarSearchBinding;
import unnamed.RowCustomCommandBinding;
import unnamed.RowDetailAccessoryBinding;
import unnamed.RowDetailAlertBinding;
import unnamed.RowDetailCanBinding;
import unnamed.RowDetailFuelTankBinding;
import unnamed.RowDetailFuelTankSingleBinding;
import unnamed.RowDetailOtherBinding;
import unnamed.RowDetailRoutesAlertBinding;
import unnamed.RowDetailRoutesInfoBinding;
import unnamed.RowDetailRoutesInfoGridItemBinding;
import unnamed.RowDetailRoutesItemBinding;
import unnamed.RowDetailSingleBinding;
import unnamed.RowDrBehaviorTopBinding;
import unnamed.RowDriverItemBinding;
import unnamed.RowEmptyTitleSubtitleImageBinding;
import unnamed.RowFieldTextInputBinding;
import unnamed.RowFieldTextInputInputBinding;
import unnamed.RowFieldUnknownBinding;
import unnamed.RowFuelStopBinding;
import unnamed.RowFuelStopSummaryBinding;
import unnamed.RowGraphDataBinding;
import unnamed.RowMaintenanceAttachmentBinding;
import unnamed.RowMaintenanceBigCheckboxBinding;
import unnamed.RowMaintenanceButtonBinding;
import unnamed.RowMaintenanceCheckboxExpandBinding;
import unnamed.RowMaintenanceDocumentBinding;
import unnamed.RowMaintenanceMultiTextBinding;
import unnamed.RowMaintenanceRadioBinding;
import unnamed.RowMaintenanceRepairBinding;
import unnamed.RowMaintenanceServiceBinding;
import unnamed.RowMaintenanceSingleSelectorBinding;
import unnamed.RowMaintenanceTextAreaBinding;
import unnamed.RowMaintenanceTextCloneBinding;
import unnamed.RowMenuMoreBinding;
import unnamed.RowMessageFileBinding;
import unnamed.RowMessageFileRightBinding;
import unnamed.RowMessageLocationBinding;
import unnamed.RowMessageLocationRightBinding;
import unnamed.RowMessageTextBinding;
import unnamed.RowMessageTextRightBinding;
import unnamed.RowNotifSettingsDetailBinding;
import unnamed.RowNotificationBinding;
import unnamed.RowPlaceSearchBinding;
import unnamed.RowPlaceVehicleBinding;
import unnamed.RowReportRouteItemBinding;
import unnamed.RowReservationsCalendarBinding;
import unnamed.RowReservationsCellBinding;
import unnamed.RowReservationsColumnBinding;
import unnamed.RowReservationsCornerBinding;
import unnamed.RowReservationsRowheaderCarBinding;
import unnamed.RowReservationsRowheaderTitleBinding;
import unnamed.RowRouteStopItemBinding;
import unnamed.RowServiceChildDateBinding;
import unnamed.RowServiceChildDropdownBinding;
import unnamed.RowSingleOptionItemBinding;
import unnamed.RowTitleActionBinding;
import unnamed.RowVibrateBinding;
import unnamed.SettingsBinding;
import unnamed.ToolbarBinding;
import unnamed.ViewDataBinding;
import unnamed.WindowBehaviorEventInfoBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids are dense and 1-based. Their order decides which getDataBinderGroupN method
   * handles them, 50 ids per group, so inserting one shifts every later id and may move it into a
   * different group.
   */
  private static final int LAYOUT_ACTIVITYADDNOTIFICATION = 1;

  private static final int LAYOUT_ACTIVITYADDTERRITORY = 2;

  private static final int LAYOUT_ACTIVITYBEHAVIORDETAIL = 3;

  private static final int LAYOUT_ACTIVITYBEHAVIOREVENT = 4;

  private static final int LAYOUT_ACTIVITYBEHAVIORFILTER = 5;

  private static final int LAYOUT_ACTIVITYBEHAVIORSEARCH = 6;

  private static final int LAYOUT_ACTIVITYCALENDAR = 7;

  private static final int LAYOUT_ACTIVITYCAMERAPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYCARDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCARGROUPDIALOG = 10;

  private static final int LAYOUT_ACTIVITYCHAT = 11;

  private static final int LAYOUT_ACTIVITYCONTACTS = 12;

  private static final int LAYOUT_ACTIVITYCONTACTSLI = 13;

  private static final int LAYOUT_ACTIVITYCONTAINER = 14;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 15;

  private static final int LAYOUT_ACTIVITYCUSTOMCOMMANDS = 16;

  private static final int LAYOUT_ACTIVITYDISTANCEMEASUREMENT = 17;

  private static final int LAYOUT_ACTIVITYFUEL = 18;

  private static final int LAYOUT_ACTIVITYFUELDETAIL = 19;

  private static final int LAYOUT_ACTIVITYFUELFILTER = 20;

  private static final int LAYOUT_ACTIVITYFUELGRAPH = 21;

  private static final int LAYOUT_ACTIVITYIMAGE = 22;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 23;

  private static final int LAYOUT_ACTIVITYMAINTENANCEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYMAINTENANCESERVICESADD = 25;

  private static final int LAYOUT_ACTIVITYMENU = 26;

  private static final int LAYOUT_ACTIVITYMENUHOLDER = 27;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 28;

  private static final int LAYOUT_ACTIVITYONBOARDING = 29;

  private static final int LAYOUT_ACTIVITYREPORTSROUTESDETAIL = 30;

  private static final int LAYOUT_ACTIVITYRESERVATIONCREATE = 31;

  private static final int LAYOUT_ACTIVITYRESERVATIONMAP = 32;

  private static final int LAYOUT_ACTIVITYRESERVATIONVIEW = 33;

  private static final int LAYOUT_ACTIVITYROUTESREPORTS = 34;

  private static final int LAYOUT_ACTIVITYSEARCH = 35;

  private static final int LAYOUT_ACTIVITYSEARCHDESTINATIONS = 36;

  private static final int LAYOUT_ACTIVITYSETTINGSCARGROUPS = 37;

  private static final int LAYOUT_ACTIVITYSETTINGSLIVEMAP = 38;

  private static final int LAYOUT_ACTIVITYSETTINGSNOTIFICATION = 39;

  private static final int LAYOUT_ACTIVITYTEMPERATURE = 40;

  private static final int LAYOUT_ACTIVITYTERRITORIES = 41;

  private static final int LAYOUT_ACTIVITYWORKSPACE = 42;

  private static final int LAYOUT_BEACONSSEARCHFRAGMENT = 43;

  private static final int LAYOUT_BEHAVIORTABLE = 44;

  private static final int LAYOUT_BOTTOMDATENAVIGATION = 45;

  private static final int LAYOUT_DIALOGALERT = 46;

  private static final int LAYOUT_DIALOGCALLTYPE = 47;

  private static final int LAYOUT_DIALOGCHATTYPE = 48;

  private static final int LAYOUT_DIALOGCHOOSECAR = 49;

  private static final int LAYOUT_DIALOGCHOOSECARORDRIVER = 50;

  private static final int LAYOUT_DIALOGCHOOSEVIBRATION = 51;

  private static final int LAYOUT_DIALOGCONVERSATIONOPTIONS = 52;

  private static final int LAYOUT_DIALOGDATEPERIOD = 53;

  private static final int LAYOUT_DIALOGIMAGESOURCE = 54;

  private static final int LAYOUT_DIALOGMAINTENANCEADDDONERENEW = 55;

  private static final int LAYOUT_DIALOGMULTIOPTION = 56;

  private static final int LAYOUT_DIALOGRESERVATION = 57;

  private static final int LAYOUT_DIALOGRESERVATIONCAR = 58;

  private static final int LAYOUT_DIALOGTOGGLERELAY = 59;

  private static final int LAYOUT_FRAGMENTADDNOTIFICATION = 60;

  private static final int LAYOUT_FRAGMENTADDTERRITORYMAP = 61;

  private static final int LAYOUT_FRAGMENTADDTERRITORYSAVE = 62;

  private static final int LAYOUT_FRAGMENTADDTERRITORYTYPE = 63;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 64;

  private static final int LAYOUT_FRAGMENTALLALERTS = 65;

  private static final int LAYOUT_FRAGMENTBEHAVIORMAP = 66;

  private static final int LAYOUT_FRAGMENTBEHAVIOUR = 67;

  private static final int LAYOUT_FRAGMENTCARDETAILALERTS = 68;

  private static final int LAYOUT_FRAGMENTCARDETAILCURRENTLY = 69;

  private static final int LAYOUT_FRAGMENTCARDETAILROUTES = 70;

  private static final int LAYOUT_FRAGMENTCARLIST = 71;

  private static final int LAYOUT_FRAGMENTCARMAP = 72;

  private static final int LAYOUT_FRAGMENTCARMAPFABICON = 73;

  private static final int LAYOUT_FRAGMENTCHOOSENOTIFGROUP = 74;

  private static final int LAYOUT_FRAGMENTCHOOSENOTIFTYPE = 75;

  private static final int LAYOUT_FRAGMENTCOMMANDSELECT = 76;

  private static final int LAYOUT_FRAGMENTCOMMANDSEND = 77;

  private static final int LAYOUT_FRAGMENTCONVERSATIONSLI = 78;

  private static final int LAYOUT_FRAGMENTDESTINATIONSEARCH = 79;

  private static final int LAYOUT_FRAGMENTDIALOGTRACKINGLINK = 80;

  private static final int LAYOUT_FRAGMENTDISTANCEMEASUREMENTOVERVIEW = 81;

  private static final int LAYOUT_FRAGMENTFUELGRAPH = 82;

  private static final int LAYOUT_FRAGMENTFUELSTOPS = 83;

  private static final int LAYOUT_FRAGMENTMAINTENANCE = 84;

  private static final int LAYOUT_FRAGMENTMAINTENANCEDOCUMENTS = 85;

  private static final int LAYOUT_FRAGMENTMAINTENANCEFLEET = 86;

  private static final int LAYOUT_FRAGMENTMAINTENANCEREPAIRS = 87;

  private static final int LAYOUT_FRAGMENTMAINTENANCESERVICES = 88;

  private static final int LAYOUT_FRAGMENTMDETAILCAR = 89;

  private static final int LAYOUT_FRAGMENTMENUBEHAVIOR = 90;

  private static final int LAYOUT_FRAGMENTMENUFUEL = 91;

  private static final int LAYOUT_FRAGMENTMENUMESSAGING = 92;

  private static final int LAYOUT_FRAGMENTMENUMORE = 93;

  private static final int LAYOUT_FRAGMENTMESSAGESCHAT = 94;

  private static final int LAYOUT_FRAGMENTMESSAGINGLIST = 95;

  private static final int LAYOUT_FRAGMENTNOTIFSETTINGSDETAIL = 96;

  private static final int LAYOUT_FRAGMENTNOTIFSETTINGSTYPE = 97;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 98;

  private static final int LAYOUT_FRAGMENTREPORTS = 99;

  private static final int LAYOUT_FRAGMENTRESERVATIONS = 100;

  private static final int LAYOUT_FRAGMENTRESERVATIONSDATES = 101;

  private static final int LAYOUT_FRAGMENTSEARCHTOOLBAR = 102;

  private static final int LAYOUT_FRAGMENTSETTINGS = 103;

  private static final int LAYOUT_FRAGMENTTEMPERATURE = 104;

  private static final int LAYOUT_FRAGMENTWORKSPACESLI = 105;

  private static final int LAYOUT_LAYOUTCIRCLEMARKER = 106;

  private static final int LAYOUT_LAYOUTCUSTOMMARKER = 107;

  private static final int LAYOUT_LOADERFULL = 108;

  private static final int LAYOUT_MAINTENANCEADDMARGIN = 109;

  private static final int LAYOUT_MAINTENANCEADDTITLE = 110;

  private static final int LAYOUT_MAPCARFILTERDIALOGFRAGMENT = 111;

  private static final int LAYOUT_MAPSETTINGSDIALOGFRAGMENT = 112;

  private static final int LAYOUT_MAPTERRITORIESDIALOGFRAGMENT = 113;

  private static final int LAYOUT_MAPTERRITORIESOBJECTSROW = 114;

  private static final int LAYOUT_RESERVATIONSCHILDBUTTONDELETE = 115;

  private static final int LAYOUT_RESERVATIONSCHILDBUTTONSAVE = 116;

  private static final int LAYOUT_RESERVATIONSCHILDDATES = 117;

  private static final int LAYOUT_RESERVATIONSCHILDDESTINATIONINPUT = 118;

  private static final int LAYOUT_RESERVATIONSCHILDDESTINATIONS = 119;

  private static final int LAYOUT_RESERVATIONSCHILDDRIVERS = 120;

  private static final int LAYOUT_RESERVATIONSCHILDMAP = 121;

  private static final int LAYOUT_RESERVATIONSCHILDTITLE = 122;

  private static final int LAYOUT_RESERVATIONSCHILDVEHICLES = 123;

  private static final int LAYOUT_RESERVATIONSCHILDVEHICLESVEHICLE = 124;

  private static final int LAYOUT_ROWADDRESSSEARCH = 125;

  private static final int LAYOUT_ROWBEHAVIORCOMPANY = 126;

  private static final int LAYOUT_ROWBEHAVIORDRMONTHLYRATING = 127;

  private static final int LAYOUT_ROWBEHAVIORDRPERFORMANCE = 128;

  private static final int LAYOUT_ROWBEHAVIORDRSINGLERATING = 129;

  private static final int LAYOUT_ROWBEHAVIOREVENT = 130;

  private static final int LAYOUT_ROWBEHAVIORFILTER = 131;

  private static final int LAYOUT_ROWBEHAVIORTABLE = 132;

  private static final int LAYOUT_ROWBEHAVIORTABLECELL = 133;

  private static final int LAYOUT_ROWBEHAVIORTABLECOLUMN = 134;

  private static final int LAYOUT_ROWBEHAVIORTABLECORNER = 135;

  private static final int LAYOUT_ROWBEHAVIORTABLEROW = 136;

  private static final int LAYOUT_ROWBEHAVIOURDRIVER = 137;

  private static final int LAYOUT_ROWCARSEARCH = 138;

  private static final int LAYOUT_ROWCUSTOMCOMMAND = 139;

  private static final int LAYOUT_ROWDETAILACCESSORY = 140;

  private static final int LAYOUT_ROWDETAILALERT = 141;

  private static final int LAYOUT_ROWDETAILCAN = 142;

  private static final int LAYOUT_ROWDETAILFUELTANK = 143;

  private static final int LAYOUT_ROWDETAILFUELTANKSINGLE = 144;

  private static final int LAYOUT_ROWDETAILOTHER = 145;

  private static final int LAYOUT_ROWDETAILROUTESALERT = 146;

  private static final int LAYOUT_ROWDETAILROUTESINFO = 147;

  private static final int LAYOUT_ROWDETAILROUTESINFOGRIDITEM = 148;

  private static final int LAYOUT_ROWDETAILROUTESITEM = 149;

  private static final int LAYOUT_ROWDETAILSINGLE = 150;

  private static final int LAYOUT_ROWDRBEHAVIORTOP = 151;

  private static final int LAYOUT_ROWDRIVERITEM = 152;

  private static final int LAYOUT_ROWEMPTYTITLESUBTITLEIMAGE = 153;

  private static final int LAYOUT_ROWFIELDTEXTINPUT = 154;

  private static final int LAYOUT_ROWFIELDTEXTINPUTINPUT = 155;

  private static final int LAYOUT_ROWFIELDUNKNOWN = 156;

  private static final int LAYOUT_ROWFUELSTOP = 157;

  private static final int LAYOUT_ROWFUELSTOPSUMMARY = 158;

  private static final int LAYOUT_ROWGRAPHDATA = 159;

  private static final int LAYOUT_ROWMAINTENANCEATTACHMENT = 160;

  private static final int LAYOUT_ROWMAINTENANCEBIGCHECKBOX = 161;

  private static final int LAYOUT_ROWMAINTENANCEBUTTON = 162;

  private static final int LAYOUT_ROWMAINTENANCECHECKBOXEXPAND = 163;

  private static final int LAYOUT_ROWMAINTENANCEDOCUMENT = 164;

  private static final int LAYOUT_ROWMAINTENANCEMULTITEXT = 165;

  private static final int LAYOUT_ROWMAINTENANCERADIO = 166;

  private static final int LAYOUT_ROWMAINTENANCEREPAIR = 167;

  private static final int LAYOUT_ROWMAINTENANCESERVICE = 168;

  private static final int LAYOUT_ROWMAINTENANCESINGLESELECTOR = 169;

  private static final int LAYOUT_ROWMAINTENANCETEXTAREA = 170;

  private static final int LAYOUT_ROWMAINTENANCETEXTCLONE = 171;

  private static final int LAYOUT_ROWMENUMORE = 172;

  private static final int LAYOUT_ROWMESSAGEFILE = 173;

  private static final int LAYOUT_ROWMESSAGEFILERIGHT = 174;

  private static final int LAYOUT_ROWMESSAGELOCATION = 175;

  private static final int LAYOUT_ROWMESSAGELOCATIONRIGHT = 176;

  private static final int LAYOUT_ROWMESSAGETEXT = 177;

  private static final int LAYOUT_ROWMESSAGETEXTRIGHT = 178;

  private static final int LAYOUT_ROWNOTIFSETTINGSDETAIL = 179;

  private static final int LAYOUT_ROWNOTIFICATION = 180;

  private static final int LAYOUT_ROWPLACESEARCH = 181;

  private static final int LAYOUT_ROWPLACEVEHICLE = 182;

  private static final int LAYOUT_ROWREPORTROUTEITEM = 183;

  private static final int LAYOUT_ROWRESERVATIONSCALENDAR = 184;

  private static final int LAYOUT_ROWRESERVATIONSCELL = 185;

  private static final int LAYOUT_ROWRESERVATIONSCOLUMN = 186;

  private static final int LAYOUT_ROWRESERVATIONSCORNER = 187;

  private static final int LAYOUT_ROWRESERVATIONSROWHEADERCAR = 188;

  private static final int LAYOUT_ROWRESERVATIONSROWHEADERTITLE = 189;

  private static final int LAYOUT_ROWROUTESTOPITEM = 190;

  private static final int LAYOUT_ROWSERVICECHILDDATE = 191;

  private static final int LAYOUT_ROWSERVICECHILDDROPDOWN = 192;

  private static final int LAYOUT_ROWSINGLEOPTIONITEM = 193;

  private static final int LAYOUT_ROWTITLEACTION = 194;

  private static final int LAYOUT_ROWVIBRATE = 195;

  private static final int LAYOUT_WINDOWBEHAVIOREVENTINFO = 196;

  /**
   * Maps a layout resource id to the dense local id used by the switches below. The initial
   * capacity of 196 matches the number of entries put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(196);

  static {
    // Every LAYOUT_ constant needs exactly one put here. A layout left out maps to 0 and is
    // treated as unknown by getDataBinder.
    layoutIds.put(com.livegps.R.layout.activity_add_notification, LAYOUT_ACTIVITYADDNOTIFICATION);
    layoutIds.put(com.livegps.R.layout.activity_add_territory, LAYOUT_ACTIVITYADDTERRITORY);
    layoutIds.put(com.livegps.R.layout.activity_behavior_detail, LAYOUT_ACTIVITYBEHAVIORDETAIL);
    layoutIds.put(com.livegps.R.layout.activity_behavior_event, LAYOUT_ACTIVITYBEHAVIOREVENT);
    layoutIds.put(com.livegps.R.layout.activity_behavior_filter, LAYOUT_ACTIVITYBEHAVIORFILTER);
    layoutIds.put(com.livegps.R.layout.activity_behavior_search, LAYOUT_ACTIVITYBEHAVIORSEARCH);
    layoutIds.put(com.livegps.R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    layoutIds.put(com.livegps.R.layout.activity_camera_preview, LAYOUT_ACTIVITYCAMERAPREVIEW);
    layoutIds.put(com.livegps.R.layout.activity_car_detail, LAYOUT_ACTIVITYCARDETAIL);
    layoutIds.put(com.livegps.R.layout.activity_car_group_dialog, LAYOUT_ACTIVITYCARGROUPDIALOG);
    layoutIds.put(com.livegps.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    layoutIds.put(com.livegps.R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    layoutIds.put(com.livegps.R.layout.activity_contacts_li, LAYOUT_ACTIVITYCONTACTSLI);
    layoutIds.put(com.livegps.R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    layoutIds.put(com.livegps.R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    layoutIds.put(com.livegps.R.layout.activity_custom_commands, LAYOUT_ACTIVITYCUSTOMCOMMANDS);
    layoutIds.put(com.livegps.R.layout.activity_distance_measurement, LAYOUT_ACTIVITYDISTANCEMEASUREMENT);
    layoutIds.put(com.livegps.R.layout.activity_fuel, LAYOUT_ACTIVITYFUEL);
    layoutIds.put(com.livegps.R.layout.activity_fuel_detail, LAYOUT_ACTIVITYFUELDETAIL);
    layoutIds.put(com.livegps.R.layout.activity_fuel_filter, LAYOUT_ACTIVITYFUELFILTER);
    layoutIds.put(com.livegps.R.layout.activity_fuel_graph, LAYOUT_ACTIVITYFUELGRAPH);
    layoutIds.put(com.livegps.R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    layoutIds.put(com.livegps.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    layoutIds.put(com.livegps.R.layout.activity_maintenance_detail, LAYOUT_ACTIVITYMAINTENANCEDETAIL);
    layoutIds.put(com.livegps.R.layout.activity_maintenance_services_add, LAYOUT_ACTIVITYMAINTENANCESERVICESADD);
    layoutIds.put(com.livegps.R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
    layoutIds.put(com.livegps.R.layout.activity_menu_holder, LAYOUT_ACTIVITYMENUHOLDER);
    layoutIds.put(com.livegps.R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    layoutIds.put(com.livegps.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    layoutIds.put(com.livegps.R.layout.activity_reports_routes_detail, LAYOUT_ACTIVITYREPORTSROUTESDETAIL);
    layoutIds.put(com.livegps.R.layout.activity_reservation_create, LAYOUT_ACTIVITYRESERVATIONCREATE);
    layoutIds.put(com.livegps.R.layout.activity_reservation_map, LAYOUT_ACTIVITYRESERVATIONMAP);
    layoutIds.put(com.livegps.R.layout.activity_reservation_view, LAYOUT_ACTIVITYRESERVATIONVIEW);
    layoutIds.put(com.livegps.R.layout.activity_routes_reports, LAYOUT_ACTIVITYROUTESREPORTS);
    layoutIds.put(com.livegps.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(com.livegps.R.layout.activity_search_destinations, LAYOUT_ACTIVITYSEARCHDESTINATIONS);
    layoutIds.put(com.livegps.R.layout.activity_settings_car_groups, LAYOUT_ACTIVITYSETTINGSCARGROUPS);
    layoutIds.put(com.livegps.R.layout.activity_settings_live_map, LAYOUT_ACTIVITYSETTINGSLIVEMAP);
    layoutIds.put(com.livegps.R.layout.activity_settings_notification, LAYOUT_ACTIVITYSETTINGSNOTIFICATION);
    layoutIds.put(com.livegps.R.layout.activity_temperature, LAYOUT_ACTIVITYTEMPERATURE);
    layoutIds.put(com.livegps.R.layout.activity_territories, LAYOUT_ACTIVITYTERRITORIES);
    layoutIds.put(com.livegps.R.layout.activity_workspace, LAYOUT_ACTIVITYWORKSPACE);
    layoutIds.put(com.livegps.R.layout.beacons_search_fragment, LAYOUT_BEACONSSEARCHFRAGMENT);
    layoutIds.put(com.livegps.R.layout.behavior_table, LAYOUT_BEHAVIORTABLE);
    layoutIds.put(com.livegps.R.layout.bottom_date_navigation, LAYOUT_BOTTOMDATENAVIGATION);
    layoutIds.put(com.livegps.R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    layoutIds.put(com.livegps.R.layout.dialog_call_type, LAYOUT_DIALOGCALLTYPE);
    layoutIds.put(com.livegps.R.layout.dialog_chat_type, LAYOUT_DIALOGCHATTYPE);
    layoutIds.put(com.livegps.R.layout.dialog_choose_car, LAYOUT_DIALOGCHOOSECAR);
    layoutIds.put(com.livegps.R.layout.dialog_choose_car_or_driver, LAYOUT_DIALOGCHOOSECARORDRIVER);
    layoutIds.put(com.livegps.R.layout.dialog_choose_vibration, LAYOUT_DIALOGCHOOSEVIBRATION);
    layoutIds.put(com.livegps.R.layout.dialog_conversation_options, LAYOUT_DIALOGCONVERSATIONOPTIONS);
    layoutIds.put(com.livegps.R.layout.dialog_date_period, LAYOUT_DIALOGDATEPERIOD);
    layoutIds.put(com.livegps.R.layout.dialog_image_source, LAYOUT_DIALOGIMAGESOURCE);
    layoutIds.put(com.livegps.R.layout.dialog_maintenance_add_done_renew, LAYOUT_DIALOGMAINTENANCEADDDONERENEW);
    layoutIds.put(com.livegps.R.layout.dialog_multi_option, LAYOUT_DIALOGMULTIOPTION);
    layoutIds.put(com.livegps.R.layout.dialog_reservation, LAYOUT_DIALOGRESERVATION);
    layoutIds.put(com.livegps.R.layout.dialog_reservation_car, LAYOUT_DIALOGRESERVATIONCAR);
    layoutIds.put(com.livegps.R.layout.dialog_toggle_relay, LAYOUT_DIALOGTOGGLERELAY);
    layoutIds.put(com.livegps.R.layout.fragment_add_notification, LAYOUT_FRAGMENTADDNOTIFICATION);
    layoutIds.put(com.livegps.R.layout.fragment_add_territory_map, LAYOUT_FRAGMENTADDTERRITORYMAP);
    layoutIds.put(com.livegps.R.layout.fragment_add_territory_save, LAYOUT_FRAGMENTADDTERRITORYSAVE);
    layoutIds.put(com.livegps.R.layout.fragment_add_territory_type, LAYOUT_FRAGMENTADDTERRITORYTYPE);
    layoutIds.put(com.livegps.R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    layoutIds.put(com.livegps.R.layout.fragment_all_alerts, LAYOUT_FRAGMENTALLALERTS);
    layoutIds.put(com.livegps.R.layout.fragment_behavior_map, LAYOUT_FRAGMENTBEHAVIORMAP);
    layoutIds.put(com.livegps.R.layout.fragment_behaviour, LAYOUT_FRAGMENTBEHAVIOUR);
    layoutIds.put(com.livegps.R.layout.fragment_car_detail_alerts, LAYOUT_FRAGMENTCARDETAILALERTS);
    layoutIds.put(com.livegps.R.layout.fragment_car_detail_currently, LAYOUT_FRAGMENTCARDETAILCURRENTLY);
    layoutIds.put(com.livegps.R.layout.fragment_car_detail_routes, LAYOUT_FRAGMENTCARDETAILROUTES);
    layoutIds.put(com.livegps.R.layout.fragment_car_list, LAYOUT_FRAGMENTCARLIST);
    layoutIds.put(com.livegps.R.layout.fragment_car_map, LAYOUT_FRAGMENTCARMAP);
    layoutIds.put(com.livegps.R.layout.fragment_car_map_fab_icon, LAYOUT_FRAGMENTCARMAPFABICON);
    layoutIds.put(com.livegps.R.layout.fragment_choose_notif_group, LAYOUT_FRAGMENTCHOOSENOTIFGROUP);
    layoutIds.put(com.livegps.R.layout.fragment_choose_notif_type, LAYOUT_FRAGMENTCHOOSENOTIFTYPE);
    layoutIds.put(com.livegps.R.layout.fragment_command_select, LAYOUT_FRAGMENTCOMMANDSELECT);
    layoutIds.put(com.livegps.R.layout.fragment_command_send, LAYOUT_FRAGMENTCOMMANDSEND);
    layoutIds.put(com.livegps.R.layout.fragment_conversations_li, LAYOUT_FRAGMENTCONVERSATIONSLI);
    layoutIds.put(com.livegps.R.layout.fragment_destination_search, LAYOUT_FRAGMENTDESTINATIONSEARCH);
    layoutIds.put(com.livegps.R.layout.fragment_dialog_tracking_link, LAYOUT_FRAGMENTDIALOGTRACKINGLINK);
    layoutIds.put(com.livegps.R.layout.fragment_distance_measurement_overview, LAYOUT_FRAGMENTDISTANCEMEASUREMENTOVERVIEW);
    layoutIds.put(com.livegps.R.layout.fragment_fuel_graph, LAYOUT_FRAGMENTFUELGRAPH);
    layoutIds.put(com.livegps.R.layout.fragment_fuel_stops, LAYOUT_FRAGMENTFUELSTOPS);
    layoutIds.put(com.livegps.R.layout.fragment_maintenance, LAYOUT_FRAGMENTMAINTENANCE);
    layoutIds.put(com.livegps.R.layout.fragment_maintenance_documents, LAYOUT_FRAGMENTMAINTENANCEDOCUMENTS);
    layoutIds.put(com.livegps.R.layout.fragment_maintenance_fleet, LAYOUT_FRAGMENTMAINTENANCEFLEET);
    layoutIds.put(com.livegps.R.layout.fragment_maintenance_repairs, LAYOUT_FRAGMENTMAINTENANCEREPAIRS);
    layoutIds.put(com.livegps.R.layout.fragment_maintenance_services, LAYOUT_FRAGMENTMAINTENANCESERVICES);
    layoutIds.put(com.livegps.R.layout.fragment_mdetail_car, LAYOUT_FRAGMENTMDETAILCAR);
    layoutIds.put(com.livegps.R.layout.fragment_menu_behavior, LAYOUT_FRAGMENTMENUBEHAVIOR);
    layoutIds.put(com.livegps.R.layout.fragment_menu_fuel, LAYOUT_FRAGMENTMENUFUEL);
    layoutIds.put(com.livegps.R.layout.fragment_menu_messaging, LAYOUT_FRAGMENTMENUMESSAGING);
    layoutIds.put(com.livegps.R.layout.fragment_menu_more, LAYOUT_FRAGMENTMENUMORE);
    layoutIds.put(com.livegps.R.layout.fragment_messages_chat, LAYOUT_FRAGMENTMESSAGESCHAT);
    layoutIds.put(com.livegps.R.layout.fragment_messaging_list, LAYOUT_FRAGMENTMESSAGINGLIST);
    layoutIds.put(com.livegps.R.layout.fragment_notif_settings_detail, LAYOUT_FRAGMENTNOTIFSETTINGSDETAIL);
    layoutIds.put(com.livegps.R.layout.fragment_notif_settings_type, LAYOUT_FRAGMENTNOTIFSETTINGSTYPE);
    layoutIds.put(com.livegps.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    layoutIds.put(com.livegps.R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    layoutIds.put(com.livegps.R.layout.fragment_reservations, LAYOUT_FRAGMENTRESERVATIONS);
    layoutIds.put(com.livegps.R.layout.fragment_reservations_dates, LAYOUT_FRAGMENTRESERVATIONSDATES);
    layoutIds.put(com.livegps.R.layout.fragment_search_toolbar, LAYOUT_FRAGMENTSEARCHTOOLBAR);
    layoutIds.put(com.livegps.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(com.livegps.R.layout.fragment_temperature, LAYOUT_FRAGMENTTEMPERATURE);
    layoutIds.put(com.livegps.R.layout.fragment_workspaces_li, LAYOUT_FRAGMENTWORKSPACESLI);
    layoutIds.put(com.livegps.R.layout.layout_circle_marker, LAYOUT_LAYOUTCIRCLEMARKER);
    layoutIds.put(com.livegps.R.layout.layout_custom_marker, LAYOUT_LAYOUTCUSTOMMARKER);
    layoutIds.put(com.livegps.R.layout.loader_full, LAYOUT_LOADERFULL);
    layoutIds.put(com.livegps.R.layout.maintenance_add_margin, LAYOUT_MAINTENANCEADDMARGIN);
    layoutIds.put(com.livegps.R.layout.maintenance_add_title, LAYOUT_MAINTENANCEADDTITLE);
    layoutIds.put(com.livegps.R.layout.map_car_filter_dialog_fragment, LAYOUT_MAPCARFILTERDIALOGFRAGMENT);
    layoutIds.put(com.livegps.R.layout.map_settings_dialog_fragment, LAYOUT_MAPSETTINGSDIALOGFRAGMENT);
    layoutIds.put(com.livegps.R.layout.map_territories_dialog_fragment, LAYOUT_MAPTERRITORIESDIALOGFRAGMENT);
    layoutIds.put(com.livegps.R.layout.map_territories_objects_row, LAYOUT_MAPTERRITORIESOBJECTSROW);
    layoutIds.put(com.livegps.R.layout.reservations_child_button_delete, LAYOUT_RESERVATIONSCHILDBUTTONDELETE);
    layoutIds.put(com.livegps.R.layout.reservations_child_button_save, LAYOUT_RESERVATIONSCHILDBUTTONSAVE);
    layoutIds.put(com.livegps.R.layout.reservations_child_dates, LAYOUT_RESERVATIONSCHILDDATES);
    layoutIds.put(com.livegps.R.layout.reservations_child_destination_input, LAYOUT_RESERVATIONSCHILDDESTINATIONINPUT);
    layoutIds.put(com.livegps.R.layout.reservations_child_destinations, LAYOUT_RESERVATIONSCHILDDESTINATIONS);
    layoutIds.put(com.livegps.R.layout.reservations_child_drivers, LAYOUT_RESERVATIONSCHILDDRIVERS);
    layoutIds.put(com.livegps.R.layout.reservations_child_map, LAYOUT_RESERVATIONSCHILDMAP);
    layoutIds.put(com.livegps.R.layout.reservations_child_title, LAYOUT_RESERVATIONSCHILDTITLE);
    layoutIds.put(com.livegps.R.layout.reservations_child_vehicles, LAYOUT_RESERVATIONSCHILDVEHICLES);
    layoutIds.put(com.livegps.R.layout.reservations_child_vehicles_vehicle, LAYOUT_RESERVATIONSCHILDVEHICLESVEHICLE);
    layoutIds.put(com.livegps.R.layout.row_address_search, LAYOUT_ROWADDRESSSEARCH);
    layoutIds.put(com.livegps.R.layout.row_behavior_company, LAYOUT_ROWBEHAVIORCOMPANY);
    layoutIds.put(com.livegps.R.layout.row_behavior_dr_monthly_rating, LAYOUT_ROWBEHAVIORDRMONTHLYRATING);
    layoutIds.put(com.livegps.R.layout.row_behavior_dr_performance, LAYOUT_ROWBEHAVIORDRPERFORMANCE);
    layoutIds.put(com.livegps.R.layout.row_behavior_dr_single_rating, LAYOUT_ROWBEHAVIORDRSINGLERATING);
    layoutIds.put(com.livegps.R.layout.row_behavior_event, LAYOUT_ROWBEHAVIOREVENT);
    layoutIds.put(com.livegps.R.layout.row_behavior_filter, LAYOUT_ROWBEHAVIORFILTER);
    layoutIds.put(com.livegps.R.layout.row_behavior_table, LAYOUT_ROWBEHAVIORTABLE);
    layoutIds.put(com.livegps.R.layout.row_behavior_table_cell, LAYOUT_ROWBEHAVIORTABLECELL);
    layoutIds.put(com.livegps.R.layout.row_behavior_table_column, LAYOUT_ROWBEHAVIORTABLECOLUMN);
    layoutIds.put(com.livegps.R.layout.row_behavior_table_corner, LAYOUT_ROWBEHAVIORTABLECORNER);
    layoutIds.put(com.livegps.R.layout.row_behavior_table_row, LAYOUT_ROWBEHAVIORTABLEROW);
    layoutIds.put(com.livegps.R.layout.row_behaviour_driver, LAYOUT_ROWBEHAVIOURDRIVER);
    layoutIds.put(com.livegps.R.layout.row_car_search, LAYOUT_ROWCARSEARCH);
    layoutIds.put(com.livegps.R.layout.row_custom_command, LAYOUT_ROWCUSTOMCOMMAND);
    layoutIds.put(com.livegps.R.layout.row_detail_accessory, LAYOUT_ROWDETAILACCESSORY);
    layoutIds.put(com.livegps.R.layout.row_detail_alert, LAYOUT_ROWDETAILALERT);
    layoutIds.put(com.livegps.R.layout.row_detail_can, LAYOUT_ROWDETAILCAN);
    layoutIds.put(com.livegps.R.layout.row_detail_fuel_tank, LAYOUT_ROWDETAILFUELTANK);
    layoutIds.put(com.livegps.R.layout.row_detail_fuel_tank_single, LAYOUT_ROWDETAILFUELTANKSINGLE);
    layoutIds.put(com.livegps.R.layout.row_detail_other, LAYOUT_ROWDETAILOTHER);
    layoutIds.put(com.livegps.R.layout.row_detail_routes_alert, LAYOUT_ROWDETAILROUTESALERT);
    layoutIds.put(com.livegps.R.layout.row_detail_routes_info, LAYOUT_ROWDETAILROUTESINFO);
    layoutIds.put(com.livegps.R.layout.row_detail_routes_info_grid_item, LAYOUT_ROWDETAILROUTESINFOGRIDITEM);
    layoutIds.put(com.livegps.R.layout.row_detail_routes_item, LAYOUT_ROWDETAILROUTESITEM);
    layoutIds.put(com.livegps.R.layout.row_detail_single, LAYOUT_ROWDETAILSINGLE);
    layoutIds.put(com.livegps.R.layout.row_dr_behavior_top, LAYOUT_ROWDRBEHAVIORTOP);
    layoutIds.put(com.livegps.R.layout.row_driver_item, LAYOUT_ROWDRIVERITEM);
    layoutIds.put(com.livegps.R.layout.row_empty_title_subtitle_image, LAYOUT_ROWEMPTYTITLESUBTITLEIMAGE);
    layoutIds.put(com.livegps.R.layout.row_field_text_input, LAYOUT_ROWFIELDTEXTINPUT);
    layoutIds.put(com.livegps.R.layout.row_field_text_input_input, LAYOUT_ROWFIELDTEXTINPUTINPUT);
    layoutIds.put(com.livegps.R.layout.row_field_unknown, LAYOUT_ROWFIELDUNKNOWN);
    layoutIds.put(com.livegps.R.layout.row_fuel_stop, LAYOUT_ROWFUELSTOP);
    layoutIds.put(com.livegps.R.layout.row_fuel_stop_summary, LAYOUT_ROWFUELSTOPSUMMARY);
    layoutIds.put(com.livegps.R.layout.row_graph_data, LAYOUT_ROWGRAPHDATA);
    layoutIds.put(com.livegps.R.layout.row_maintenance_attachment, LAYOUT_ROWMAINTENANCEATTACHMENT);
    layoutIds.put(com.livegps.R.layout.row_maintenance_big_checkbox, LAYOUT_ROWMAINTENANCEBIGCHECKBOX);
    layoutIds.put(com.livegps.R.layout.row_maintenance_button, LAYOUT_ROWMAINTENANCEBUTTON);
    layoutIds.put(com.livegps.R.layout.row_maintenance_checkbox_expand, LAYOUT_ROWMAINTENANCECHECKBOXEXPAND);
    layoutIds.put(com.livegps.R.layout.row_maintenance_document, LAYOUT_ROWMAINTENANCEDOCUMENT);
    layoutIds.put(com.livegps.R.layout.row_maintenance_multi_text, LAYOUT_ROWMAINTENANCEMULTITEXT);
    layoutIds.put(com.livegps.R.layout.row_maintenance_radio, LAYOUT_ROWMAINTENANCERADIO);
    layoutIds.put(com.livegps.R.layout.row_maintenance_repair, LAYOUT_ROWMAINTENANCEREPAIR);
    layoutIds.put(com.livegps.R.layout.row_maintenance_service, LAYOUT_ROWMAINTENANCESERVICE);
    layoutIds.put(com.livegps.R.layout.row_maintenance_single_selector, LAYOUT_ROWMAINTENANCESINGLESELECTOR);
    layoutIds.put(com.livegps.R.layout.row_maintenance_text_area, LAYOUT_ROWMAINTENANCETEXTAREA);
    layoutIds.put(com.livegps.R.layout.row_maintenance_text_clone, LAYOUT_ROWMAINTENANCETEXTCLONE);
    layoutIds.put(com.livegps.R.layout.row_menu_more, LAYOUT_ROWMENUMORE);
    layoutIds.put(com.livegps.R.layout.row_message_file, LAYOUT_ROWMESSAGEFILE);
    layoutIds.put(com.livegps.R.layout.row_message_file_right, LAYOUT_ROWMESSAGEFILERIGHT);
    layoutIds.put(com.livegps.R.layout.row_message_location, LAYOUT_ROWMESSAGELOCATION);
    layoutIds.put(com.livegps.R.layout.row_message_location_right, LAYOUT_ROWMESSAGELOCATIONRIGHT);
    layoutIds.put(com.livegps.R.layout.row_message_text, LAYOUT_ROWMESSAGETEXT);
    layoutIds.put(com.livegps.R.layout.row_message_text_right, LAYOUT_ROWMESSAGETEXTRIGHT);
    layoutIds.put(com.livegps.R.layout.row_notif_settings_detail, LAYOUT_ROWNOTIFSETTINGSDETAIL);
    layoutIds.put(com.livegps.R.layout.row_notification, LAYOUT_ROWNOTIFICATION);
    layoutIds.put(com.livegps.R.layout.row_place_search, LAYOUT_ROWPLACESEARCH);
    layoutIds.put(com.livegps.R.layout.row_place_vehicle, LAYOUT_ROWPLACEVEHICLE);
    layoutIds.put(com.livegps.R.layout.row_report_route_item, LAYOUT_ROWREPORTROUTEITEM);
    layoutIds.put(com.livegps.R.layout.row_reservations_calendar, LAYOUT_ROWRESERVATIONSCALENDAR);
    layoutIds.put(com.livegps.R.layout.row_reservations_cell, LAYOUT_ROWRESERVATIONSCELL);
    layoutIds.put(com.livegps.R.layout.row_reservations_column, LAYOUT_ROWRESERVATIONSCOLUMN);
    layoutIds.put(com.livegps.R.layout.row_reservations_corner, LAYOUT_ROWRESERVATIONSCORNER);
    layoutIds.put(com.livegps.R.layout.row_reservations_rowheader_car, LAYOUT_ROWRESERVATIONSROWHEADERCAR);
    layoutIds.put(com.livegps.R.layout.row_reservations_rowheader_title, LAYOUT_ROWRESERVATIONSROWHEADERTITLE);
    layoutIds.put(com.livegps.R.layout.row_route_stop_item, LAYOUT_ROWROUTESTOPITEM);
    layoutIds.put(com.livegps.R.layout.row_service_child_date, LAYOUT_ROWSERVICECHILDDATE);
    layoutIds.put(com.livegps.R.layout.row_service_child_dropdown, LAYOUT_ROWSERVICECHILDDROPDOWN);
    layoutIds.put(com.livegps.R.layout.row_single_option_item, LAYOUT_ROWSINGLEOPTIONITEM);
    layoutIds.put(com.livegps.R.layout.row_title_action, LAYOUT_ROWTITLEACTION);
    layoutIds.put(com.livegps.R.layout.row_vibrate, LAYOUT_ROWVIBRATE);
    layoutIds.put(com.livegps.R.layout.window_behavior_event_info, LAYOUT_WINDOWBEHAVIOREVENTINFO);
  }

  /**
   * Lists the other mappers consulted for layouts this class does not register. The order in which
   * they are added is the order in which they are returned.
   */
  @Override
  public List<DataBinderMapper> getDataBinders() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanmenia.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single root view inflated from layoutId. The view's tag must be the
   * layout tag the group method expects. A missing tag throws a RuntimeException, and a tag that
   * does not match throws an IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so an unknown layout resource
    // yields 0 here and every local id starts at 1 to keep 0 meaning "not ours".
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts not registered in this module fall through and return null, which lets the caller
    // try the mappers listed in getDataBinders.
    if(localizedLayoutId > 0) {
      // The tag identifies which variant of the layout was inflated. It is compared as a string
      // inside the group methods, so a view without a tag cannot be matched to any layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50, one method per group.
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Only groups 0 to 3 exist. A local id above 200 would reach no case and the method would
      // return null, so adding layouts past 200 needs a fifth group method and a case 4 here.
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
    return null;
  }

  /**
   * For merge-style layouts with several root views. The tag is read from the first view only. The
   * method returns null on a null or empty array and for every registered layout.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array never reaches the array index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case accepts only the "_0" tag of its layout and rejects any
   * other non-null tag with an IllegalArgumentException instead of returning null.
   */
  public final ViewDataBinding getDataBinderGroup0(BindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYADDNOTIFICATION: {
        // The literal is compared with equals on the string side, so a tag of another type fails
        // the match and leads to the exception rather than a cast error.
        if ("layout/activity_add_notification_0".equals(tag)) {
          return new ActivityAddNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDTERRITORY: {
        if ("layout/activity_add_territory_0".equals(tag)) {
          // The binding class here does not share the layout's name; the tag and the layout id
          // still decide the match.
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_territory is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEHAVIORDETAIL: {
        if ("layout/activity_behavior_detail_0".equals(tag)) {
          return new ActivityBehaviorDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_behavior_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEHAVIOREVENT: {
        if ("layout/activity_behavior_event_0".equals(tag)) {
          return new ActivityBehaviorEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_behavior_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEHAVIORFILTER: {
        if ("layout/activity_behavior_filter_0".equals(tag)) {
          return new ActivityBehaviorFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_behavior_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEHAVIORSEARCH: {
        if ("layout/activity_behavior_search_0".equals(tag)) {
          return new ActivityBehaviorSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_behavior_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALENDAR: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new ActivityCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERAPREVIEW: {
        if ("layout/activity_camera_preview_0".equals(tag)) {
          return new ActivityCameraPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDETAIL: {
        if ("layout/activity_car_detail_0".equals(tag)) {
          return new ActivityCarDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARGROUPDIALOG: {
        if ("layout/activity_car_group_dialog_0".equals(tag)) {
          return new ActivityCarGroupDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_group_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTS: {
        if ("layout/activity_contacts_0".equals(tag)) {
          return new ActivityContactsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTSLI: {
        if ("layout/activity_contacts_li_0".equals(tag)) {
          return new ActivityContactsLiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts_li is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTAINER: {
        if ("layout/activity_container_0".equals(tag)) {
          return new ActivityContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVERSATION: {
        if ("layout/activity_conversation_0".equals(tag)) {
          return new ActivityConversationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMCOMMANDS: {
        if ("layout/activity_custom_commands_0".equals(tag)) {
          return new ActivityCustomCommandsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_commands is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISTANCEMEASUREMENT: {
        if ("layout/activity_distance_measurement_0".equals(tag)) {
          return new ActivityDistanceMeasurementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_distance_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUEL: {
        if ("layout/activity_fuel_0".equals(tag)) {
          return new ActivityFuelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUELDETAIL: {
        if ("layout/activity_fuel_detail_0".equals(tag)) {
          // The activity_fuel_detail layout is bound to FuelStopDetailBinding, so the class name
          // and the layout name differ for this entry.
          return new FuelStopDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUELFILTER: {
        if ("layout/activity_fuel_filter_0".equals(tag)) {
          return new ActivityFuelFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUELGRAPH: {
        if ("layout/activity_fuel_graph_0".equals(tag)) {
          return new ActivityFuelGraphBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGE: {
        if ("layout/activity_image_0".equals(tag)) {
          return new ActivityImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCEDETAIL: {
        if ("layout/activity_maintenance_detail_0".equals(tag)) {
          return new ActivityMaintenanceDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCESERVICESADD: {
        if ("layout/activity_maintenance_services_add_0".equals(tag)) {
          return new ActivityMaintenanceServicesAddBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_services_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENU: {
        if ("layout/activity_menu_0".equals(tag)) {
          return new ActivityMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENUHOLDER: {
        if ("layout/activity_menu_holder_0".equals(tag)) {
          return new ActivityMenuHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          // The activity_notification_settings layout is bound to SettingsBinding.
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTSROUTESDETAIL: {
        if ("layout/activity_reports_routes_detail_0".equals(tag)) {
          return new ActivityReportsRoutesDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reports_routes_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESERVATIONCREATE: {
        if ("layout/activity_reservation_create_0".equals(tag)) {
          return new ActivityReservationCreateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESERVATIONMAP: {
        if ("layout/activity_reservation_map_0".equals(tag)) {
          return new ActivityReservationMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESERVATIONVIEW: {
        if ("layout/activity_reservation_view_0".equals(tag)) {
          return new ActivityReservationViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTESREPORTS: {
        if ("layout/activity_routes_reports_0".equals(tag)) {
          // The activity_routes_reports layout is bound to RoutesReportsBinding.
          return new RoutesReportsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_routes_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHDESTINATIONS: {
        if ("layout/activity_search_destinations_0".equals(tag)) {
          return new ActivitySearchDestinationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_destinations is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSCARGROUPS: {
        if ("layout/activity_settings_car_groups_0".equals(tag)) {
          return new ActivitySettingsCarGroupsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_car_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSLIVEMAP: {
        if ("layout/activity_settings_live_map_0".equals(tag)) {
          return new ActivitySettingsLiveMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_live_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSNOTIFICATION: {
        if ("layout/activity_settings_notification_0".equals(tag)) {
          return new ActivitySettingsNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPERATURE: {
        if ("layout/activity_temperature_0".equals(tag)) {
          return new ActivityTemperatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_temperature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERRITORIES: {
        if ("layout/activity_territories_0".equals(tag)) {
          return new ActivityTerritoriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_territories is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKSPACE: {
        if ("layout/activity_workspace_0".equals(tag)) {
          return new ActivityWorkspaceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_workspace is invalid. Received: " + tag);
      }
      case  LAYOUT_BEACONSSEARCHFRAGMENT: {
        if ("layout/beacons_search_fragment_0".equals(tag)) {
          return new BeaconsSearchFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for beacons_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BEHAVIORTABLE: {
        if ("layout/behavior_table_0".equals(tag)) {
          return new BehaviorTableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for behavior_table is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDATENAVIGATION: {
        if ("layout/bottom_date_navigation_0".equals(tag)) {
          return new BottomDateNavigationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_date_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERT: {
        if ("layout/dialog_alert_0".equals(tag)) {
          return new DialogAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALLTYPE: {
        if ("layout/dialog_call_type_0".equals(tag)) {
          return new DialogCallTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHATTYPE: {
        if ("layout/dialog_chat_type_0".equals(tag)) {
          return new DialogChatTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSECAR: {
        if ("layout/dialog_choose_car_0".equals(tag)) {
          return new DialogChooseCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_car is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSECARORDRIVER: {
        if ("layout/dialog_choose_car_or_driver_0".equals(tag)) {
          return new DialogChooseCarOrDriverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_car_or_driver is invalid. Received: " + tag);
      }
    }
    // Reached only when the id lies in this group's range but has no case, which cannot happen
    // while the constants stay contiguous.
    return null;
  }

  /**
   * Handles local ids 51 to 100. It must contain exactly the constants valued 51 through 100.
   */
  public final ViewDataBinding getDataBinderGroup1(BindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_DIALOGCHOOSEVIBRATION: {
        if ("layout/dialog_choose_vibration_0".equals(tag)) {
          return new DialogChooseVibrationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_vibration is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONVERSATIONOPTIONS: {
        if ("layout/dialog_conversation_options_0".equals(tag)) {
          return new DialogConversationOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_conversation_options is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATEPERIOD: {
        if ("layout/dialog_date_period_0".equals(tag)) {
          return new DialogDatePeriodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_period is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMAGESOURCE: {
        if ("layout/dialog_image_source_0".equals(tag)) {
          return new DialogImageSourceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image_source is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMAINTENANCEADDDONERENEW: {
        if ("layout/dialog_maintenance_add_done_renew_0".equals(tag)) {
          return new DialogMaintenanceAddDoneRenewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_maintenance_add_done_renew is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMULTIOPTION: {
        if ("layout/dialog_multi_option_0".equals(tag)) {
          return new DialogMultiOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_option is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESERVATION: {
        if ("layout/dialog_reservation_0".equals(tag)) {
          return new DialogReservationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESERVATIONCAR: {
        if ("layout/dialog_reservation_car_0".equals(tag)) {
          return new DialogReservationCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reservation_car is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOGGLERELAY: {
        if ("layout/dialog_toggle_relay_0".equals(tag)) {
          return new DialogToggleRelayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toggle_relay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNOTIFICATION: {
        if ("layout/fragment_add_notification_0".equals(tag)) {
          return new FragmentAddNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTERRITORYMAP: {
        if ("layout/fragment_add_territory_map_0".equals(tag)) {
          return new FragmentAddTerritoryMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_territory_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTERRITORYSAVE: {
        if ("layout/fragment_add_territory_save_0".equals(tag)) {
          return new FragmentAddTerritorySaveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_territory_save is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTERRITORYTYPE: {
        if ("layout/fragment_add_territory_type_0".equals(tag)) {
          return new FragmentAddTerritoryTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_territory_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSLIST: {
        if ("layout/fragment_address_list_0".equals(tag)) {
          return new FragmentAddressListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLALERTS: {
        if ("layout/fragment_all_alerts_0".equals(tag)) {
          return new FragmentAllAlertsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_alerts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEHAVIORMAP: {
        if ("layout/fragment_behavior_map_0".equals(tag)) {
          return new FragmentBehaviorMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_behavior_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEHAVIOUR: {
        if ("layout/fragment_behaviour_0".equals(tag)) {
          return new FragmentBehaviourBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_behaviour is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDETAILALERTS: {
        if ("layout/fragment_car_detail_alerts_0".equals(tag)) {
          return new FragmentCarDetailAlertsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_detail_alerts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDETAILCURRENTLY: {
        if ("layout/fragment_car_detail_currently_0".equals(tag)) {
          return new FragmentCarDetailCurrentlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_detail_currently is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDETAILROUTES: {
        if ("layout/fragment_car_detail_routes_0".equals(tag)) {
          return new FragmentCarDetailRoutesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_detail_routes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARLIST: {
        if ("layout/fragment_car_list_0".equals(tag)) {
          return new FragmentCarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARMAP: {
        if ("layout/fragment_car_map_0".equals(tag)) {
          return new FragmentCarMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARMAPFABICON: {
        if ("layout/fragment_car_map_fab_icon_0".equals(tag)) {
          return new FragmentCarMapFabIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_map_fab_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSENOTIFGROUP: {
        if ("layout/fragment_choose_notif_group_0".equals(tag)) {
          return new FragmentChooseNotifGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_notif_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSENOTIFTYPE: {
        if ("layout/fragment_choose_notif_type_0".equals(tag)) {
          return new FragmentChooseNotifTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_notif_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMANDSELECT: {
        if ("layout/fragment_command_select_0".equals(tag)) {
          return new FragmentCommandSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_command_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMANDSEND: {
        if ("layout/fragment_command_send_0".equals(tag)) {
          return new FragmentCommandSendBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_command_send is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATIONSLI: {
        if ("layout/fragment_conversations_li_0".equals(tag)) {
          return new FragmentConversationsLiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversations_li is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDESTINATIONSEARCH: {
        if ("layout/fragment_destination_search_0".equals(tag)) {
          return new FragmentDestinationSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_destination_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGTRACKINGLINK: {
        if ("layout/fragment_dialog_tracking_link_0".equals(tag)) {
          return new FragmentDialogTrackingLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_tracking_link is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTANCEMEASUREMENTOVERVIEW: {
        if ("layout/fragment_distance_measurement_overview_0".equals(tag)) {
          return new FragmentDistanceMeasurementOverviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_distance_measurement_overview is invalid. Received: " + tag);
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
      case  LAYOUT_FRAGMENTMAINTENANCE: {
        if ("layout/fragment_maintenance_0".equals(tag)) {
          return new FragmentMaintenanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCEDOCUMENTS: {
        if ("layout/fragment_maintenance_documents_0".equals(tag)) {
          return new FragmentMaintenanceDocumentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCEFLEET: {
        if ("layout/fragment_maintenance_fleet_0".equals(tag)) {
          return new FragmentMaintenanceFleetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_fleet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCEREPAIRS: {
        if ("layout/fragment_maintenance_repairs_0".equals(tag)) {
          return new FragmentMaintenanceRepairsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_repairs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCESERVICES: {
        if ("layout/fragment_maintenance_services_0".equals(tag)) {
          return new FragmentMaintenanceServicesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMDETAILCAR: {
        if ("layout/fragment_mdetail_car_0".equals(tag)) {
          return new FragmentMdetailCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mdetail_car is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUBEHAVIOR: {
        if ("layout/fragment_menu_behavior_0".equals(tag)) {
          return new FragmentMenuBehaviorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_behavior is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUFUEL: {
        if ("layout/fragment_menu_fuel_0".equals(tag)) {
          return new FragmentMenuFuelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_fuel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUMESSAGING: {
        if ("layout/fragment_menu_messaging_0".equals(tag)) {
          return new FragmentMenuMessagingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_messaging is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUMORE: {
        if ("layout/fragment_menu_more_0".equals(tag)) {
          return new FragmentMenuMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGESCHAT: {
        if ("layout/fragment_messages_chat_0".equals(tag)) {
          return new FragmentMessagesChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGINGLIST: {
        if ("layout/fragment_messaging_list_0".equals(tag)) {
          return new FragmentMessagingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messaging_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFSETTINGSDETAIL: {
        if ("layout/fragment_notif_settings_detail_0".equals(tag)) {
          return new FragmentNotifSettingsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notif_settings_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFSETTINGSTYPE: {
        if ("layout/fragment_notif_settings_type_0".equals(tag)) {
          return new FragmentNotifSettingsTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notif_settings_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTS: {
        if ("layout/fragment_reports_0".equals(tag)) {
          return new FragmentReportsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESERVATIONS: {
        if ("layout/fragment_reservations_0".equals(tag)) {
          return new FragmentReservationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservations is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles local ids 101 to 150. It must contain exactly the constants valued 101 through 150.
   */
  public final ViewDataBinding getDataBinderGroup2(BindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTRESERVATIONSDATES: {
        if ("layout/fragment_reservations_dates_0".equals(tag)) {
          return new FragmentReservationsDatesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservations_dates is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTOOLBAR: {
        if ("layout/fragment_search_toolbar_0".equals(tag)) {
          return new FragmentSearchToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPERATURE: {
        if ("layout/fragment_temperature_0".equals(tag)) {
          return new FragmentTemperatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temperature is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKSPACESLI: {
        if ("layout/fragment_workspaces_li_0".equals(tag)) {
          return new FragmentWorkspacesLiBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workspaces_li is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLEMARKER: {
        if ("layout/layout_circle_marker_0".equals(tag)) {
          return new LayoutCircleMarkerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMMARKER: {
        if ("layout/layout_custom_marker_0".equals(tag)) {
          return new LayoutCustomMarkerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADERFULL: {
        if ("layout/loader_full_0".equals(tag)) {
          return new LoaderFullBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loader_full is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINTENANCEADDMARGIN: {
        if ("layout/maintenance_add_margin_0".equals(tag)) {
          return new MaintenanceAddMarginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for maintenance_add_margin is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINTENANCEADDTITLE: {
        if ("layout/maintenance_add_title_0".equals(tag)) {
          return new MaintenanceAddTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for maintenance_add_title is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCARFILTERDIALOGFRAGMENT: {
        if ("layout/map_car_filter_dialog_fragment_0".equals(tag)) {
          return new MapCarFilterDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for map_car_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPSETTINGSDIALOGFRAGMENT: {
        if ("layout/map_settings_dialog_fragment_0".equals(tag)) {
          return new MapSettingsDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for map_settings_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPTERRITORIESDIALOGFRAGMENT: {
        if ("layout/map_territories_dialog_fragment_0".equals(tag)) {
          return new MapTerritoriesDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for map_territories_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPTERRITORIESOBJECTSROW: {
        if ("layout/map_territories_objects_row_0".equals(tag)) {
          return new MapTerritoriesObjectsRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for map_territories_objects_row is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONSCHILDBUTTONDELETE: {
        if ("layout/reservations_child_button_delete_0".equals(tag)) {
          return new ReservationsChildButtonDeleteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reservations_child_button_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONSCHILDBUTTONSAVE: {
        if ("layout/reservations_child_button_save_0".equals(tag)) {
          return new ReservationsChildButtonSaveBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reservations_child_button_save is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONSCHILDDATES: {
        if ("layout/reservations_child_dates_0".equals(tag)) {
          return new ReservationsChildDatesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reservations_child_dates is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONSCHILDDESTINATIONINPUT: {
        if ("layout/reservations_child_destination_input_0".equals(tag)) {
          return new ReservationsChildDestinationInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reservations_child_destination_input is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONSCHILDDESTINATIONS: {
        if ("layout/reservations_child_destinations_0".equals(tag)) {
          return new ReservationsChildDestinationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reservations_child_destinations is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONSCHILDDRIVERS: {
        if ("layout/reservations_child_drivers_0".equals(tag)) {
          return new ReservationsChildDriversBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reservations_child_drivers is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONSCHILDMAP: {
        if ("layout/reservations_child_map_0".equals(tag)) {
          return new ReservationsChildMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reservations_child_map is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONSCHILDTITLE: {
        if ("layout/reservations_child_title_0".equals(tag)) {
          return new ReservationsChildTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reservations_child_title is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONSCHILDVEHICLES: {
        if ("layout/reservations_child_vehicles_0".equals(tag)) {
          return new ReservationsChildVehiclesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reservations_child_vehicles is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONSCHILDVEHICLESVEHICLE: {
        if ("layout/reservations_child_vehicles_vehicle_0".equals(tag)) {
          return new ReservationsChildVehiclesVehicleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reservations_child_vehicles_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADDRESSSEARCH: {
        if ("layout/row_address_search_0".equals(tag)) {
          return new RowAddressSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_address_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIORCOMPANY: {
        if ("layout/row_behavior_company_0".equals(tag)) {
          return new RowBehaviorCompanyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIORDRMONTHLYRATING: {
        if ("layout/row_behavior_dr_monthly_rating_0".equals(tag)) {
          return new RowBehaviorDrMonthlyRatingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_dr_monthly_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIORDRPERFORMANCE: {
        if ("layout/row_behavior_dr_performance_0".equals(tag)) {
          return new RowBehaviorDrPerformanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_dr_performance is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIORDRSINGLERATING: {
        if ("layout/row_behavior_dr_single_rating_0".equals(tag)) {
          return new RowBehaviorDrSingleRatingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_dr_single_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIOREVENT: {
        if ("layout/row_behavior_event_0".equals(tag)) {
          return new RowBehaviorEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIORFILTER: {
        if ("layout/row_behavior_filter_0".equals(tag)) {
          return new RowBehaviorFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIORTABLE: {
        if ("layout/row_behavior_table_0".equals(tag)) {
          return new RowBehaviorTableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIORTABLECELL: {
        if ("layout/row_behavior_table_cell_0".equals(tag)) {
          return new RowBehaviorTableCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_table_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIORTABLECOLUMN: {
        if ("layout/row_behavior_table_column_0".equals(tag)) {
          return new RowBehaviorTableColumnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_table_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIORTABLECORNER: {
        if ("layout/row_behavior_table_corner_0".equals(tag)) {
          return new RowBehaviorTableCornerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_table_corner is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIORTABLEROW: {
        if ("layout/row_behavior_table_row_0".equals(tag)) {
          return new RowBehaviorTableRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behavior_table_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBEHAVIOURDRIVER: {
        if ("layout/row_behaviour_driver_0".equals(tag)) {
          return new RowBehaviourDriverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_behaviour_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARSEARCH: {
        if ("layout/row_car_search_0".equals(tag)) {
          return new RowCarSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_car_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCUSTOMCOMMAND: {
        if ("layout/row_custom_command_0".equals(tag)) {
          return new RowCustomCommandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_custom_command is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILACCESSORY: {
        if ("layout/row_detail_accessory_0".equals(tag)) {
          return new RowDetailAccessoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_accessory is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILALERT: {
        if ("layout/row_detail_alert_0".equals(tag)) {
          return new RowDetailAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILCAN: {
        if ("layout/row_detail_can_0".equals(tag)) {
          return new RowDetailCanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_can is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILFUELTANK: {
        if ("layout/row_detail_fuel_tank_0".equals(tag)) {
          return new RowDetailFuelTankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_fuel_tank is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILFUELTANKSINGLE: {
        if ("layout/row_detail_fuel_tank_single_0".equals(tag)) {
          return new RowDetailFuelTankSingleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_fuel_tank_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILOTHER: {
        if ("layout/row_detail_other_0".equals(tag)) {
          return new RowDetailOtherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILROUTESALERT: {
        if ("layout/row_detail_routes_alert_0".equals(tag)) {
          return new RowDetailRoutesAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_routes_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILROUTESINFO: {
        if ("layout/row_detail_routes_info_0".equals(tag)) {
          return new RowDetailRoutesInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_routes_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILROUTESINFOGRIDITEM: {
        if ("layout/row_detail_routes_info_grid_item_0".equals(tag)) {
          return new RowDetailRoutesInfoGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_routes_info_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILROUTESITEM: {
        if ("layout/row_detail_routes_item_0".equals(tag)) {
          return new RowDetailRoutesItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_routes_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILSINGLE: {
        if ("layout/row_detail_single_0".equals(tag)) {
          return new RowDetailSingleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_single is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles local ids 151 to 196, which is the last group. New layouts with ids from 197 up to 200
   * belong here.
   */
  public final ViewDataBinding getDataBinderGroup3(BindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ROWDRBEHAVIORTOP: {
        if ("layout/row_dr_behavior_top_0".equals(tag)) {
          return new RowDrBehaviorTopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_dr_behavior_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDRIVERITEM: {
        if ("layout/row_driver_item_0".equals(tag)) {
          return new RowDriverItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_driver_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWEMPTYTITLESUBTITLEIMAGE: {
        if ("layout/row_empty_title_subtitle_image_0".equals(tag)) {
          return new RowEmptyTitleSubtitleImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_empty_title_subtitle_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFIELDTEXTINPUT: {
        if ("layout/row_field_text_input_0".equals(tag)) {
          return new RowFieldTextInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_field_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFIELDTEXTINPUTINPUT: {
        if ("layout/row_field_text_input_input_0".equals(tag)) {
          return new RowFieldTextInputInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_field_text_input_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFIELDUNKNOWN: {
        if ("layout/row_field_unknown_0".equals(tag)) {
          return new RowFieldUnknownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_field_unknown is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFUELSTOP: {
        if ("layout/row_fuel_stop_0".equals(tag)) {
          return new RowFuelStopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_fuel_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFUELSTOPSUMMARY: {
        if ("layout/row_fuel_stop_summary_0".equals(tag)) {
          return new RowFuelStopSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_fuel_stop_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGRAPHDATA: {
        if ("layout/row_graph_data_0".equals(tag)) {
          return new RowGraphDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_graph_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCEATTACHMENT: {
        if ("layout/row_maintenance_attachment_0".equals(tag)) {
          return new RowMaintenanceAttachmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCEBIGCHECKBOX: {
        if ("layout/row_maintenance_big_checkbox_0".equals(tag)) {
          return new RowMaintenanceBigCheckboxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_big_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCEBUTTON: {
        if ("layout/row_maintenance_button_0".equals(tag)) {
          return new RowMaintenanceButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCECHECKBOXEXPAND: {
        if ("layout/row_maintenance_checkbox_expand_0".equals(tag)) {
          return new RowMaintenanceCheckboxExpandBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_checkbox_expand is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCEDOCUMENT: {
        if ("layout/row_maintenance_document_0".equals(tag)) {
          return new RowMaintenanceDocumentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCEMULTITEXT: {
        if ("layout/row_maintenance_multi_text_0".equals(tag)) {
          return new RowMaintenanceMultiTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_multi_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCERADIO: {
        if ("layout/row_maintenance_radio_0".equals(tag)) {
          return new RowMaintenanceRadioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCEREPAIR: {
        if ("layout/row_maintenance_repair_0".equals(tag)) {
          return new RowMaintenanceRepairBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_repair is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCESERVICE: {
        if ("layout/row_maintenance_service_0".equals(tag)) {
          return new RowMaintenanceServiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCESINGLESELECTOR: {
        if ("layout/row_maintenance_single_selector_0".equals(tag)) {
          return new RowMaintenanceSingleSelectorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_single_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCETEXTAREA: {
        if ("layout/row_maintenance_text_area_0".equals(tag)) {
          return new RowMaintenanceTextAreaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_text_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTENANCETEXTCLONE: {
        if ("layout/row_maintenance_text_clone_0".equals(tag)) {
          return new RowMaintenanceTextCloneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_maintenance_text_clone is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMENUMORE: {
        if ("layout/row_menu_more_0".equals(tag)) {
          return new RowMenuMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_menu_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGEFILE: {
        if ("layout/row_message_file_0".equals(tag)) {
          return new RowMessageFileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_message_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGEFILERIGHT: {
        if ("layout/row_message_file_right_0".equals(tag)) {
          return new RowMessageFileRightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_message_file_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGELOCATION: {
        if ("layout/row_message_location_0".equals(tag)) {
          return new RowMessageLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_message_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGELOCATIONRIGHT: {
        if ("layout/row_message_location_right_0".equals(tag)) {
          return new RowMessageLocationRightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_message_location_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGETEXT: {
        if ("layout/row_message_text_0".equals(tag)) {
          return new RowMessageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_message_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGETEXTRIGHT: {
        if ("layout/row_message_text_right_0".equals(tag)) {
          return new RowMessageTextRightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_message_text_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOTIFSETTINGSDETAIL: {
        if ("layout/row_notif_settings_detail_0".equals(tag)) {
          return new RowNotifSettingsDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_notif_settings_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOTIFICATION: {
        if ("layout/row_notification_0".equals(tag)) {
          return new RowNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPLACESEARCH: {
        if ("layout/row_place_search_0".equals(tag)) {
          return new RowPlaceSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_place_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPLACEVEHICLE: {
        if ("layout/row_place_vehicle_0".equals(tag)) {
          return new RowPlaceVehicleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_place_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREPORTROUTEITEM: {
        if ("layout/row_report_route_item_0".equals(tag)) {
          return new RowReportRouteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_report_route_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVATIONSCALENDAR: {
        if ("layout/row_reservations_calendar_0".equals(tag)) {
          return new RowReservationsCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reservations_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVATIONSCELL: {
        if ("layout/row_reservations_cell_0".equals(tag)) {
          return new RowReservationsCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reservations_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVATIONSCOLUMN: {
        if ("layout/row_reservations_column_0".equals(tag)) {
          return new RowReservationsColumnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reservations_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVATIONSCORNER: {
        if ("layout/row_reservations_corner_0".equals(tag)) {
          return new RowReservationsCornerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reservations_corner is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVATIONSROWHEADERCAR: {
        if ("layout/row_reservations_rowheader_car_0".equals(tag)) {
          return new RowReservationsRowheaderCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reservations_rowheader_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESERVATIONSROWHEADERTITLE: {
        if ("layout/row_reservations_rowheader_title_0".equals(tag)) {
          return new RowReservationsRowheaderTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reservations_rowheader_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWROUTESTOPITEM: {
        if ("layout/row_route_stop_item_0".equals(tag)) {
          return new RowRouteStopItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_route_stop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSERVICECHILDDATE: {
        if ("layout/row_service_child_date_0".equals(tag)) {
          return new RowServiceChildDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_service_child_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSERVICECHILDDROPDOWN: {
        if ("layout/row_service_child_dropdown_0".equals(tag)) {
          return new RowServiceChildDropdownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_service_child_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSINGLEOPTIONITEM: {
        if ("layout/row_single_option_item_0".equals(tag)) {
          return new RowSingleOptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_single_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTITLEACTION: {
        if ("layout/row_title_action_0".equals(tag)) {
          return new RowTitleActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_title_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVIBRATE: {
        if ("layout/row_vibrate_0".equals(tag)) {
          return new RowVibrateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_vibrate is invalid. Received: " + tag);
      }
      // The highest local id, 196. It matches the SparseIntArray capacity and is the upper end of
      // group 3.
      case  LAYOUT_WINDOWBEHAVIOREVENTINFO: {
        if ("layout/window_behavior_event_info_0".equals(tag)) {
          return new WindowBehaviorEventInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for window_behavior_event_info is invalid. Received: " + tag);
      }
    }
    return null;
  }
}
