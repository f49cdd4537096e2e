package unnamed;

public final class ContextActionFunction implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        FullComment fullComment = (FullComment) p1;
        RideContext rideContext = (RideContext) p2;
        Intrinsics.checkNotNullParameter(rideContext, "rideContext");
        return CommentFactory.createCommentContext(new CommentInputConfig.ConfirmationReference(rideContext), fullComment, null, OrderTag.Confirmation.instance, ReferenceType.ReferenceKind.INSTANCE, 4);
    }
}
