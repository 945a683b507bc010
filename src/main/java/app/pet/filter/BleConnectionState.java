package app.pet.filter;

/** Common type of the add-pet screen's states (LoadingState, ErrorState, RefreshingPetsState, SelectedPetState). */
public interface BleConnectionState {}
