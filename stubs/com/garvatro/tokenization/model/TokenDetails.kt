// Stand-in for the card-checkout SDK's token (com.garvatro), which no registry serves: the token a tokenization
// answers with. The stand-in service never makes one.
package com.garvatro.tokenization.model

class TokenDetails(val token: String)
