package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.design.IconCell
import com.ixratia.app.obj.User
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

class ProfileViewController(
    private val activity: FragmentActivity,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    private val networkClient: NetworkClient,
) : BaseScreen(container, R.layout.view_profile, networkClient), StateBinder {

    private val rootContainer: ViewGroup = view.findViewById(R.id.profile_root)
    private val nameCell: Cell = view.findViewById(R.id.profile_name)
    private val phoneCell: Cell = view.findViewById(R.id.profile_phone)
    private val emailCell: Cell = view.findViewById(R.id.profile_email)
    private val homeCell: Cell = view.findViewById(R.id.profile_favorite_home)
    private val workCell: Cell = view.findViewById(R.id.profile_favorite_work)
    private val addFavoriteCell: Cell = view.findViewById(R.id.profile_favorite_add)
    private val blackCarsView: View = view.findViewById(R.id.profile_black_cars)
    private val trailSwitch: SwitchCompat = blackCarsView.findViewById(R.id.trail_switch)
    private val privacyCell: Cell = view.findViewById(R.id.profile_privacy)

    private var favoriteCells: List<Cell> = emptyList()

    private val userSubscription = ModalContentHost<ProfileModal.UserDetails>(scope, ActionDispatcher4(8, modalViewContainer))
    private val userFormatter = ComposeVisibilityHelper()
    private val favoriteLocationFactory = FavoriteLocationFactory(
        context,
        run {
            val serviceClass = ClientService::class
            // Generic services are looked up by their full type, the rest by class
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(serviceClass)) {
                DependencyKey.OfType(typeOf<ClientService>())
            } else {
                DependencyKey.OfClass(serviceClass)
            }
            // This is an unchecked cast: a service of another type throws ClassCastException here.
            networkClient.request(key).get() as ClientService
        }
    )
    private val favoriteLocationSubscription = ModalContentHost<ProfileModal.FavoriteLocation>(
        scope,
        ActionHandler7(this, modalViewContainer, 3)
    )
    private val homeWorkSubscription = ModalContentHost<ProfileModal.HomeWorkLocation>(
        scope,
        ModalActionHandler(this, 2, modalViewContainer)
    )

    init {
        ViewStyler.apply(view)

        blackCarsView.setOnClickListener(OpenBlackCarsListener(1, this))
        privacyCell.setOnClickListener(RideClickListener(5, this))
        addFavoriteCell.setOnClickListener(AddFavoriteClickListener(6, this))

        // The bindings below drive the cells, so the views they touch must already be looked up.
        bindState(this, ::toUser, ::onUserChanged)
        bindDistinct(this, ::toProfileHome, ProfileHomeSelector(8), ProfileHomeHandler(5, this))
        bindDistinct(this, ::toHomeUserState, UserStateSelector(15), ::onFavoriteLocationChanged)
        bindSwitch(this, trailSwitch, BlackCarsSwitchSelector(5), BlackCarsSwitchHandler(12))
    }

    override val state: ApplicationState
        get() = store.state

    private fun onUserChanged(m: User) {
        // Missing names collapse cleanly: first name "Ann" with a null last name gives "Ann", not
        // "Ann ".
        val name = "${m.first_name?.trim() ?: ""} ${m.last_name?.trim() ?: ""}".trim()
        val phone = m.phone.format()
        // A null email shows as an empty title.
        val email = m.email ?: ""

        nameCell.setTitle(name)
        phoneCell.setTitle(phone)
        emailCell.setTitle(email)

        UserInfoBinder(m)
    }

    private fun onFavoriteLocationChanged(w: UserState) {
        val state = w
        val favoriteHome = favoriteLocationFactory.createFavoriteItem(FavoriteType.HOME, state)
        val favoriteWork = favoriteLocationFactory.createFavoriteItem(FavoriteType.WORK, state)
        val client = favoriteLocationFactory.client
        val otherFavorites = state.favorites.filter { it.type == FavoriteType.OTHER }.map {
            val label = PlaceLabelFormatter.buildPlaceLabel(it, client)
            val title = label.first
            val subtitle = label.second
            // A favorite whose id StateSelector finds in the state is shown loading and without a
            // chevron. Every other favorite shows a chevron.
            val isFavorite = StateSelector.containsId(state, it.id)
            val loading = isFavorite
            val clickAction = FavoriteLocationAction.EditFavoriteLocation(it.id)
            FavoriteLocationState(title, subtitle, clickAction, loading, !isFavorite)
        }
        // Pending favorites only have a location so far, so they show its title with a progress
        // indicator.
        val pendingFavorites = state.pendingFavorites.filter { it.type == FavoriteType.OTHER }.map { pendingFav ->
            FavoriteLocationState(client.locationTitle(pendingFav.location), showProgress = true)
        }
        // Saved favorites come first and pending ones after. Each index in this list maps to a
        // cell by position.
        val allOtherFavorites = otherFavorites + pendingFavorites
        val holder = FavoriteLocationsHolder(favoriteHome, favoriteWork, allOtherFavorites)

        homeCell.setTitle(favoriteHome.title)
        homeCell.setSubtitle(favoriteHome.subtitle)
        // Every click listener gets the holder with the full current set of locations.
        homeCell.setOnClickListener(HomeLocationClickListener(holder, 3, this))
        homeCell.setTrailingContentVisibility(favoriteHome.showProgress)
        homeCell.setChevronVisible(favoriteHome.showChevron)

        workCell.setTitle(favoriteWork.title)
        workCell.setSubtitle(favoriteWork.subtitle)
        workCell.setOnClickListener(WorkLocationClickListener(holder, 2, this))
        workCell.setTrailingContentVisibility(favoriteWork.showProgress)
        workCell.setChevronVisible(favoriteWork.showChevron)

        val updatedCells = mutableListOf<Cell>()
        // Cells are reused by position, and only extra entries create new cells. New cells are
        // inserted just before addFavoriteCell, so that cell stays below all favorites.
        allOtherFavorites.forEachIndexed { index, location ->
            val cell = favoriteCells.getOrNull(index) ?: IconCell(context, null, R.attr.favoriteLocationCellStyle).apply {
                rootContainer.addView(this, rootContainer.indexOfChild(addFavoriteCell))
            }
            cell.setTitle(location.title)
            cell.setSubtitle(location.subtitle)
            cell.setOnClickListener(FavoriteLocationClickListener(location, 3, this))
            cell.setTrailingContentVisibility(location.showProgress)
            cell.setChevronVisible(location.showChevron)
            updatedCells.add(cell)
        }

        (favoriteCells - updatedCells).forEach {
            rootContainer.removeView(it)
        }
        // The list is kept so the next update can reuse these cells.
        favoriteCells = updatedCells
    }
}
