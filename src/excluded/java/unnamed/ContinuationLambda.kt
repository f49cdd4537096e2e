/*
 * Applies one of five one-argument behaviours to an input, chosen by mode, with captured cast to
 * the type that behaviour needs. The five are: drawing a layer's block with an optional clip,
 * testing a destination key, visiting traversal nodes, starting a version load and starting a
 * remote call. Modes 0 to 3 match exactly, and every other value, negative ones included, takes
 * the remote call path. Mode 1 returns a Boolean, mode 2 returns a TraversalAction and the others
 * return Unit.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class ContinuationLambda(
    val mode: Int,
    val captured: Any?,
) : Lambda<Any>(1), Function1<Any, Any> {
    public override operator fun invoke(input: Any): Any {
        when(mode) {
            0 -> {
                val mapDrawScope = input as MapDrawScope
                val graphicsLayer = captured as GraphicsLayer
                val path = graphicsLayer.getCachedPath()
                // The clip applies only when both flags hold and a cached path exists. Otherwise
                // the block draws unclipped, with no save or restore.
                if (graphicsLayer.getOutlineClipped() && graphicsLayer.getClipToOutline() && path != null) {
                    val block = graphicsLayer.block as Function1<MapDrawScope, Unit>
                    val drawContext = mapDrawScope.getDrawContext()
                    // The size is read before drawing so that the finally block can restore the
                    // context with it even if the block throws.
                    val size = drawContext.getSize()
                    drawContext.getCanvas().save()
                    try {
                        drawContext.transform.clipPath(path, 1)
                        block.invoke(mapDrawScope)
                    } finally {
                        NoOpCallbacks.restore(drawContext, size)
                    }
                } else {
                    (graphicsLayer.block as Function1<MapDrawScope, Unit>).invoke(mapDrawScope)
                }
                return Unit
            }
            1 -> {
                val destination: Destination = input as Destination;
                // xor true negates the lookup: a key already in destinationsByKey gives false, and
                // an absent key gives true.
                return (captured as DestinationRegistry).destinationsByKey.containsKey(destination.key) xor true;
            }
            2 -> {
                var result: TraversalAction = TraversalAction.ContinueTraversal;
                val node: TraversalNode = input as TraversalNode;
                if (node.isMatch) {
                    (captured as NodeRef).value = node;
                    if (node.skipsSubtree) {
                        result = TraversalAction.SkipSubtreeAndContinueTraversal;
                    }
                }
                return result;
            }
            3 -> {
                val hash: LazyResult = input as LazyResult
                val context = captured as RequestContext;
                val loader = context.loader
                val callback = CallbackRegistrar(2, hash);
                val version = context.version
                // The same CallbackRegistrar is passed twice. If the run fails, the registrar is
                // invoked with EmptyValue.EMPTY and then the exception is logged; a successful run
                // does neither here.
                CommonUtils2.runForResult(LoadVersionBlock(loader, callback, callback, version))
                    .exceptionOrNull()?.let { exception ->
                        callback.invoke(EmptyValue.EMPTY)
                        Logger.error(exception)
                    }
                return Unit
            }
            else -> {
                val hash: LazyResult = input as LazyResult
                val client = captured as PlayServicesClient
                val builder = RemoteCall.builder()
                builder.features = ApiFeatures.DEFAULT
                builder.methodKey = 0x96e
                // !! throws NullPointerException when client.Z returns null, before any listener
                // is attached.
                val task = client.Z(0, builder.build())!!
                // Success is forwarded through ResultForwarder on CallbackExecutors.DEFAULT, while
                // the failure listener is added without an executor. Both listeners are tied to
                // the same hash.
                val successListener = SuccessListener(ResultForwarder(4, hash))
                task.addSuccessListener(CallbackExecutors.DEFAULT, successListener)
                task.addFailureListener(FailureListener(hash))
                return Unit
            }
        }
    }
}
