package unnamed

/** The survey's possible reasons by rating, under the name RateState and the rate sheet give it. */
typealias SurveyChipsReasons = PossibleRatingReasons
