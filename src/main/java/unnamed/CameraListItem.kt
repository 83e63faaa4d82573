/*
 * Shows a row of cameras as buttons. getViewHolder inflates the row binding and hands the
 * open-camera callback to the holder. update then passes this item's camera list to that holder
 * for binding. Each bind rebuilds the container with one CustomCameraButtonView per camera, and
 * every button is wired to the same callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.car.car_detail.CustomCameraButtonView
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CameraMapped

class CameraListItem(
    private val cameras: List<CameraMapped>,
    private val openCameraUnit: (CameraMapped) -> Unit,
) : BaseListItem(R.layout.row_details_cameras, "Cameras_") {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        return CameraViewHolder(
            binding = RowDetailsCamerasBinding.inflate(inflater, parent, false),
            openCameraUnit = openCameraUnit,
        )
    }

    override fun stringRepresentation(): String {
        return "cameras"
    }

    /**
     * The cast assumes the holder came from this item's getViewHolder; a holder of any other type
     * throws ClassCastException.
     */
    override fun update(holder: RecyclerView.ViewHolder) {
        (holder as CameraViewHolder).bindCameras(cameras)
    }

    class CameraViewHolder(
        private val binding: RowDetailsCamerasBinding,
        private val openCameraUnit: (CameraMapped) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindCameras(cameras: List<CameraMapped>) {
            // Clearing first stops a recycled holder from stacking its earlier buttons on top of
            // the new ones.
            binding.camerasContainer.removeAllViews()

            // Use for loop instead of forEach
            for (camera in cameras) {
                val view = CustomCameraButtonView(binding.root.context).apply {
                    setData(data = camera, openCameraUnit = openCameraUnit)
                }
                binding.camerasContainer.addView(view)
            }
        }
    }
}
