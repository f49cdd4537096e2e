/*
 * Status contract with a factory that treats a null description as empty. For an empty
 * description, it returns a shared constant for ordinals 0 to 2; in every other case it builds a
 * new StatusData.
 */
package unnamed;

public interface StatusFactory {
    static StatusData create(StatusType statusType, String description) {
        if (description == null) {
            description = "";
        }
        StatusData okStatus = StatusConstants.OK_STATUS;
        if (description.isEmpty()) {
            switch (statusType.ordinal()) {
                case 0:
                    return StatusConstants.DEFAULT_STATUS;
                case 1:
                    return StatusConstants.OK_STATUS;
                case 2:
                    return StatusConstants.ERROR_STATUS;
            }
        }
        return new StatusData(statusType, description);
    }

    StatusType getStatus();

    String getDescription();
}
