package unnamed

// True when the response carries errors or any pickup update data.
fun WheelyApiErrorModel.isNotEmpty(): Boolean {
    val errors = this.errors
    // An empty errors list counts as empty, but any single non-null pickup field makes the
    // response non-empty.
    return (!errors.isNullOrEmpty()) ||
            (new_pickup_at != null) ||
            (utc_offset != null) ||
            (additional_info?.braintree_client_token != null)
}
