/*
 * Builds the pre-booking details text from the travel way and the name-board meeting state. A
 * flight with a number uses one combined string that also covers the board. A flight without a
 * number falls back to boardText alone. A train prefixes its own description and joins it to
 * boardText with ". ".
 */
package unnamed

import android.content.Context
import com.ixratia.wheely.R

fun build(
    ctx: Context,
    bu: PreBookDetails
): String {
    val way = bu.way
    val meeting = bu.meeting
    return when (way) {
        is Way.WithNumber -> {
            val number = way.number
            // A null flight number drops the flight part entirely, leaving only the name-board
            // sentence.
            if (number != null) {
                when (meeting) {
                    is Meeting.Presented -> ctx.getString(R.string.prebook_details_flight_number_with_name_board, number, meeting.name)
                    is Meeting.Absent -> ctx.getString(R.string.prebook_details_flight_number_no_name_board, number)
                }
            } else {
                boardText(meeting, ctx)
            }
        }
        is Way.WithTrain -> {
            val train = way.train
            // An absent train still carries origin and destination; only a present train has a
            // number and route.
            val trainText = when (train) {
                is Train.Absent -> ctx.getString(R.string.prebook_details_train_with_origin, train.origin, train.destination)
                is Train.Presented -> ctx.getString(R.string.prebook_details_train_with_number, train.number, train.route)
            }

            // Example: train text "A" and board text "B" give "A. B".
            val str = boardText(meeting, ctx)
            "$trainText. $str"
        }
    }
}

/**
 * Shared by both branches of build; picks the present or absent name-board string by meeting
 * subtype.
 */
fun boardText(
    meeting: Meeting,
    ctx: Context
): String =
    when (meeting) {
        is Meeting.Presented -> ctx.getString(R.string.prebook_details_name_board_present, meeting.name)
        Meeting.Absent -> ctx.getString(R.string.prebook_details_name_board_absent)
    }
