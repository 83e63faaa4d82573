/*
 * Acts as the common parent of the socket event structs and as their factory. create reads the
 * integer _t tag of a JSON object and constructs the matching event class, which copies its fields
 * from the JSON. Each subclass constructor shown calls Base.populate while Base's noCheck is set,
 * then sets its own _T and _CL and runs its own populate, whose check throws when the JSON _t
 * differs from _T. A null JSON, a missing _t or an unlisted tag makes create return null.
 */
package com.lanmenia.backend_api.generated.socket.event.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.socket.event.app.manager.struct.AccessItemChanged;
import com.lanmenia.backend_api.generated.socket.event.cameras.struct.FilelistUpdated;
import com.lanmenia.backend_api.generated.socket.event.car.struct.DriverChanged;
import com.lanmenia.backend_api.generated.socket.event.drivercarlogoff.struct.Canceled;
import com.lanmenia.backend_api.generated.socket.event.drivercarlogoff.struct.Done;
import com.lanmenia.backend_api.generated.socket.event.drivercarlogoff.struct.Started;
import com.lanmenia.backend_api.generated.socket.event.drivinglog.struct.MenuChanged;
import com.lanmenia.backend_api.generated.socket.event.imports.struct.ImportProgress;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelArchived;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelBase;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelCreated;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelDeleted;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelMuted;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelUpdated;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelUserCreated;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelUserRemoved;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelUserUpdated;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationArchived;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationCreated;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationMemberAdded;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationMemberRemoved;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationMemberUpdated;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationMuted;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationUpdated;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageDeleted;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageGarminStatusChanged;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageNew;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageSmsStatusChanged;
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageStatusChanged;
import com.lanmenia.backend_api.generated.socket.event.notification.struct.New;
import com.lanmenia.backend_api.generated.socket.event.notification.struct.PopUp;
import com.lanmenia.backend_api.generated.socket.event.notification.struct.PopupCarItem;
import com.lanmenia.backend_api.generated.socket.event.notification.struct.Seen;
import com.lanmenia.backend_api.generated.socket.event.polandcustoms.struct.CarrierModified;
import com.lanmenia.backend_api.generated.socket.event.polandcustoms.struct.RegistrationCompleted;
import com.lanmenia.backend_api.generated.socket.event.reservations.struct.Available;
import com.lanmenia.backend_api.generated.socket.event.reservations.struct.Updated;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.OrderChanged;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.PlaceCommentDeleted;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.PlaceCommentNew;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.PlaceCommentStatus;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.PlaceEta;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.PlaceFileDeleted;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.PlaceFileNew;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.PlaceFileStatus;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.PlaceStatus;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.RouteChanged;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.RouteDeleted;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.RouteOptimization;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.RoutePlanned;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.TourCalculation;
import com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.TourChanged;
import com.lanmenia.backend_api.generated.socket.event.task.struct.AssistanceNeeded;
import com.lanmenia.backend_api.generated.socket.event.task.struct.AssistanceResolved;
import com.lanmenia.backend_api.generated.socket.event.task.struct.Changed;
import com.lanmenia.backend_api.generated.socket.event.task.struct.Created;
import com.lanmenia.backend_api.generated.socket.event.task.struct.Deleted;
import com.lanmenia.backend_api.generated.socket.event.task.struct.Status;
import com.lanmenia.backend_api.generated.socket.event.vehicleinspection.struct.Delayed;

import org.json.JSONObject;

/**
 * Auto generated API struct data object for Socket\Event__Base
 */
public class Base extends ApiStruct {
	/**
	 * Leaves _T at 1120 and _CL at the base class name, both inherited from ApiStruct, and reads
	 * no fields. The subclass JSON constructors shown run this constructor implicitly before they
	 * overwrite both tags.
	 */
	public Base() {
		_T = 1120;
		_CL = "Socket\\Event__Base";
	}
	/**
	 * Sets the tags before populate so that the check compares against 1120. populate is
	 * dispatched virtually, so on a plain Base it runs Base.populate with noCheck false and throws
	 * if the JSON _t is not 1120.
	 */
	public Base(JSONObject json) {
		_T = 1120;
		_CL = "Socket\\Event__Base";
		this.populate(json);
	}

	/**
	 * Maps the JSON _t to a concrete event type and passes the whole object to that type's
	 * constructor. For example, {"_t":1989,"progress":40} yields a TourCalculation with progress
	 * 40, status 0 and tourId 0. It returns null when json is null, when it has no _t, or when the
	 * tag has no case, so callers need a null test. A non-numeric _t reads as 0 through optInt,
	 * and that also returns null.
	 */
	public static Base create(JSONObject json) {
		if (json != null && json.has("_t")) {
			int _t = json.optInt("_t");
			switch (_t) {
				// Tag 1120 builds a plain Base, which holds no event fields beyond the tags.
				case 1120: return new Base (json);

				// Pos, Relay, State, Flag, Online, Offline, Switcher and UserBlocked are not
				// imported, so these names resolve to classes in this package.
				case 1121: return new Pos (json);

				case 1153: return new Relay (json);

				case 1156: return new State (json);

				case 1177: return new Flag (json);

				case 1297: return new Changed (json);

				case 1298: return new Created (json);

				case 1299: return new Deleted (json);

				case 1300: return new Online (json);

				case 1301: return new Offline (json);

				case 1304: return new Status (json);

				case 1305: return new AssistanceNeeded (json);

				case 1321: return new Canceled (json);

				case 1322: return new Done (json);

				case 1323: return new Started (json);

				case 1331: return new AssistanceResolved (json);

				case 1336: return new DriverChanged (json);

				case 1344: return new Delayed (json);

				case 1345: return new MessageNew (json);

				// A fully qualified name selects a same-named class from another package, because
				// the simple name Base here would mean this class.
				case 1346: return new com.lanmenia.backend_api.generated.socket.event.messaging.struct.Base (json);

				case 1347: return new MessageDeleted (json);

				case 1348: return new MessageStatusChanged (json);

				case 1349: return new ConversationCreated (json);

				case 1350: return new ConversationUpdated (json);

				case 1351: return new ConversationArchived (json);

				case 1352: return new ConversationMuted (json);

				case 1353: return new ConversationMemberAdded (json);

				case 1354: return new ConversationMemberUpdated (json);

				case 1355: return new ConversationMemberRemoved (json);

				case 1356: return new ChannelBase (json);

				case 1357: return new ChannelCreated (json);

				case 1358: return new ChannelUpdated (json);

				case 1359: return new ChannelDeleted (json);

				case 1360: return new ChannelUserCreated (json);

				case 1361: return new ChannelArchived (json);

				case 1362: return new ChannelUserUpdated (json);

				case 1363: return new ChannelUserRemoved (json);

				case 1366: return new ChannelMuted (json);

				case 1367: return new MessageSmsStatusChanged (json);

				case 1368: return new MessageGarminStatusChanged (json);

				case 1397: return new Available (json);

				case 1486: return new RouteOptimization (json);

				case 1495: return new RoutePlanned (json);

				case 1496: return new PlaceStatus (json);

				case 1497: return new PlaceEta (json);

				case 1498: return new RouteChanged (json);

				case 1499: return new OrderChanged (json);

				case 1501: return new PlaceCommentNew (json);

				case 1502: return new PlaceCommentStatus (json);

				case 1503: return new PlaceFileNew (json);

				case 1504: return new PlaceFileStatus (json);

				case 1505: return new PlaceCommentDeleted (json);

				case 1506: return new PlaceFileDeleted (json);

				case 1555: return new RouteDeleted (json);

				// Tag 1598 builds the route planning ImportProgress, while tag 1988 further down
				// builds the imports one, which is the class imported by simple name.
				case 1598: return new com.lanmenia.backend_api.generated.socket.event.routeplanning.struct.ImportProgress (json);

				case 1599: return new MenuChanged (json);

				case 1613: return new com.lanmenia.backend_api.generated.socket.event.car.struct.Base (json);

				case 1629: return new Switcher (json);

				// Tags 1701 and 1703 build the reservations Created and Deleted, while the simple
				// names Created and Deleted under tags 1298 and 1299 resolve to the imported task
				// classes.
				case 1701: return new com.lanmenia.backend_api.generated.socket.event.reservations.struct.Created (json);

				case 1702: return new Updated (json);

				case 1703: return new com.lanmenia.backend_api.generated.socket.event.reservations.struct.Deleted (json);

				case 1726: return new New (json);

				case 1742: return new Seen (json);

				case 1762: return new PopUp (json);

				case 1837: return new RegistrationCompleted (json);

				case 1838: return new CarrierModified (json);

				case 1988: return new ImportProgress (json);

				case 1989: return new TourCalculation (json);

				case 2156: return new TourChanged (json);

				case 2243: return new PopupCarItem (json);

				case 2350: return new ApiKeyRemoved (json);

				case 2351: return new UserBlocked (json);

				case 2430: return new FilelistUpdated (json);

				case 2686: return new AccessItemChanged (json);

			}
		}
		// Reached for a null json, a missing _t or a tag not listed above. No exception is thrown
		// for an unknown event type.
		return null;
	}

	/**
	 * Only validates. When noCheck is false and a _t is present that differs from _T, it throws;
	 * an absent _t or a null json passes silently. The subclass constructors call it with Base's
	 * noCheck true, where it only returns.
	 */
	public void populate(JSONObject json) {
		try {
			if (json == null) return;
			// The checked Exception is thrown inside the try so that the catch passes it to
			// sneakyThrow. This lets populate keep no throws clause while callers still receive
			// the original Exception.
			if (!noCheck && json.has("_t") && json.optInt("_t") != _T) throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * The subclasses shown declare their own noCheck, which hides this one. super.noCheck in their
	 * constructors sets this field, which Base.populate reads, while their own populate reads
	 * their field, which stays false unless it is assigned later.
	 */
	public boolean noCheck = false;

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original Throwable propagates unchanged. The
		// RuntimeException return type only lets callers write throw sneakyThrow(...) so the
		// compiler treats that path as ending; the method never returns.
		throw (T) thrown;
	}
}
