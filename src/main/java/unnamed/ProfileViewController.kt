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

    private val userSubscription = ModalContentHost<ProfileModal.ProfileEditModal>(lifecycle) {
        // The edit screen gets a child scope of the profile's, made as TabViewFactory makes the profile's.
        ProfileEditView(activity, modalViewContainer, modalViewContainer, networkClient.createComponent(DefaultNetworkHeaderProfile()) { _: Any? -> Unit })
    }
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
    private val favoriteLocationSubscription = ModalContentHost<FavoriteLocationAction.AddFavoriteLocation>(lifecycle) {
        // The add picker (the first commit's ActionHandler7 case 3 names it PickerModalNode, with the same arguments).
        FavoriteCatalogView(FavoriteCatalogMappers.Add, modalViewContainer, modalViewContainer, activity)
    }
    private val homeWorkSubscription = ModalContentHost<FavoriteLocationAction.EditFavoriteLocation>(lifecycle) {
        FavoriteLocationEditView(activity, modalViewContainer, modalViewContainer)
    }
    // The privacy settings, over the main page (its privacy cell opens them).
    private val privacySubscription = ModalContentHost<FavoriteLocationAction.Privacy>(lifecycle) {
        PrivacySectionHolder(modalViewContainer)
    }

    init {
        // The modal container pads its top; the profile keeps its last cell above the system bars.
        applyInsets(view, false, true, false)

        // The whole black-cars row toggles its switch.
        blackCarsView.setOnClickListener { trailSwitch.toggle() }
        privacyCell.setOnClickListener(RideClickListener(5, this))
        addFavoriteCell.setOnClickListener { dispatchAction(ProfileFavoriteAction.PickFavorite(FavoriteType.OTHER)) }

        // The bindings below drive the cells, so the views they touch must already be looked up.
        bindState(this, AppState::toUser, ::onUserChanged)
        // The open profile modal: the edit form, or the home modal's add or edit of a favourite, or the privacy settings.
        bindDistinct(this, AppState::getOrderStateRoot, { it }) { modal ->
            userSubscription.show(modal as? ProfileModal.ProfileEditModal)
            val favoriteModal = (modal as? ProfileModal.HomeModal)?.modalState
            favoriteLocationSubscription.show(favoriteModal as? FavoriteLocationAction.AddFavoriteLocation)
            homeWorkSubscription.show(favoriteModal as? FavoriteLocationAction.EditFavoriteLocation)
            privacySubscription.show(favoriteModal as? FavoriteLocationAction.Privacy)
        }
        bindDistinct(this, ::toHomeUserState, { it }, ::onFavoriteLocationChanged)
        // The switch follows the user's black-cars-only flag; a change by hand updates the user.
        bindState(this, { it.toUser().black_cars_only }) { trailSwitch.isChecked = it }
        trailSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked != store.state.toUser().black_cars_only) {
                dispatchAction(MultiCaseFunction(12).invoke(checked) as Action)
            }
        }
    }

    /** The first commit's ViewActionDispatcher case 5: the profile's back is the store's back action, which closes it (ActionReducer8). */
    override fun handleBackPress() = dispatchAction(EmptyContextHolder)

    private fun onUserChanged(m: User) {
        // Missing names collapse cleanly: first name "Ann" with a null last name gives "Ann", not
        // "Ann ".
        val name = "${m.first_name?.trim() ?: ""} ${m.last_name?.trim() ?: ""}".trim()
        val phone = m.phone.format()
        // A null email shows as an empty title.
        val email = m.email ?: ""

        nameCell.title = name
        phoneCell.title = phone
        emailCell.title = email

        // The first commit's DispatchingAction case 2 (made here from the user as UserInfoBinder(m)): a tap on the
        // user's cells opens the edit form on this user (UserActions.UserLoaded, ProfileScreenReducer).
        val openEdit = View.OnClickListener { dispatchAction(UserActions.UserLoaded(m)) }
        listOf(nameCell, phoneCell, emailCell).forEach { it.setOnClickListener(openEdit) }
    }

    private fun onFavoriteLocationChanged(w: UserState) {
        val state = w
        val favoriteHome = favoriteLocationFactory.createFavoriteItem(FavoriteType.HOME, state)
        val favoriteWork = favoriteLocationFactory.createFavoriteItem(FavoriteType.WORK, state)
        val client = favoriteLocationFactory.client
        val otherFavorites = state.favorites.filter { it.type == FavoriteType.OTHER }.map {
            val label = it.buildPlaceLabel(client)
            val title = label.first
            val subtitle = label.second
            // A favorite whose id StateSelector finds in the state is shown loading and without a
            // chevron. Every other favorite shows a chevron.
            val isFavorite = !state.isFavoriteActive(it.id)
            val loading = isFavorite
            val clickAction = ProfileFavoriteAction.OpenFavorite(it.id)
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

        homeCell.title = favoriteHome.title
        homeCell.setSubtitle(favoriteHome.subtitle)
        // Every click listener gets the holder with the full current set of locations.
        homeCell.setOnClickListener(ClickHandler6(holder.home, 2, this))
        homeCell.setTrailingContentVisibility(favoriteHome.showProgress)
        homeCell.setChevronVisible(favoriteHome.showChevron)

        workCell.title = favoriteWork.title
        workCell.setSubtitle(favoriteWork.subtitle)
        workCell.setOnClickListener(ClickHandler6(holder.work, 2, this))
        workCell.setTrailingContentVisibility(favoriteWork.showProgress)
        workCell.setChevronVisible(favoriteWork.showChevron)

        val updatedCells = mutableListOf<Cell>()
        // Cells are reused by position, and only extra entries create new cells. New cells are
        // inserted just before addFavoriteCell, so that cell stays below all favorites.
        allOtherFavorites.forEachIndexed { index, location ->
            val cell = favoriteCells.getOrNull(index) ?: IconCell(context, null, R.attr.favoriteLocationCellStyle).apply {
                rootContainer.addView(this, rootContainer.indexOfChild(addFavoriteCell))
            }
            cell.title = location.title
            cell.setSubtitle(location.subtitle)
            cell.setOnClickListener(ClickHandler6(location, 2, this))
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
