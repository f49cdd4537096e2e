package unnamed

// Written from its callers: RideScreen2 (wraps the scope's ImageLoader for the ride's
// ServicesInteractor) and ServicesInteractor (preloads service images through imageLoader).
class ImageLoaderHolder(val imageLoader: ImageLoader)
