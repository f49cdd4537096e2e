// Stand-in for the card-checkout SDK's environment (com.garvatro.base.model), which no registry serves: the
// checkout backend a service talks to. Only the members the first commit calls.
package com.garvatro.base.model

enum class Environment {
    PRODUCTION,
}
