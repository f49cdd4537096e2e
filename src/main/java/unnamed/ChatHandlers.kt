// Written from its callers: SendBirdInteractor and ChatInteractor. No file of the first commit holds these
// names: each is the result callback that one chat call hands its outcome to.
package unnamed

import com.sendbird.android.user.User
import kotlin.Result

typealias GetChannelOutputHandler = (Result<ChatInteractor.Channel>) -> Unit
typealias ConnectionHandler = (Result<Boolean>) -> Unit
typealias PollChatStatusCallback = (User.ConnectionStatus?) -> Unit
typealias PushCallback = (Result<Unit>) -> Unit
typealias SendMessageOutputHandler = (Result<ChatInteractor.Message>) -> Unit
typealias PreviousMessagesCallback = (Result<List<ChatInteractor.MessageCopy>>) -> Unit
typealias SendPictureOutputHandler = (Result<ChatInteractor.Message>) -> Unit
typealias MessageSeenHandler = (Result<Unit>) -> Unit
typealias PushHandler = (Result<Unit>) -> Unit
typealias UpdateAction = (Result<Unit>) -> Unit
