/*
 * Holds a repeated list of ItemMessage entries as a protobuf-lite message, with a parsing
 * constructor, size and write methods, and a Builder that merges lists. The parsing constructor
 * fills items from field 1 and keeps every other field as unknown bytes. The Builder's
 * parseAndMerge wraps that constructor and merges the result, including a partial result when
 * parsing fails. Size and initialization results are cached in fields that start at -1. Lists
 * passed between message and builder are frozen as unmodifiable, and the builder copies a shared
 * list before appending to it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ItemListMessage extends LiteMessage implements ProtoOrBuilder
{
    /**
     * Creates each message through the parsing constructor; registry is passed on to the nested
     * ItemMessage parsing.
     */
    public static final MessageParser PARSER = new MessageParser()
    {
        @Override
        public final Object parsePartialFrom( final MessageInput input, final ExtensionLookup registry ) throws InvalidProtocolBufferException
        {
            return new ItemListMessage( input, registry );
        }
    };
    /**
     * Shared empty message; Builder.mergeFrom recognises it by identity and skips it.
     */
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public final ByteData unknownFields;
    public List<ItemMessage> items;
    /**
     * -1 means not yet checked, 0 means some item is uninitialized, 1 means every item passed;
     * only isInitialized sets it.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first runs; after that it holds the cached byte count,
     * which is never recomputed.
     */
    public int memoizedSerializedSize;

    static
    {
        // The no-arg constructor leaves items null, so the shared default gets the immutable empty
        // list here.
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public ItemListMessage( final Builder builder )
    {
        super( 0 );
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Only the unknown bytes come from the builder; buildPartial assigns items right after
        // this constructor returns.
        this.unknownFields = builder.unknownFields;
    }

    public ItemListMessage()
    {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteData.EMPTY;
    }

    /**
     * Reads tags until tag 0 or until the skip call returns false; field 1 entries become items,
     * and other fields are copied into output as unknown bytes.
     */
    public ItemListMessage( final MessageInput input, final ExtensionLookup registry ) throws InvalidProtocolBufferException
    {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.items = Collections.emptyList();
        final ByteData.Output output = new ByteData.Output();
        final CodedOutputStream stream = CodedOutputStream.d( output, 1 );
        int done = 0;
        // Becomes 1 once items is replaced by a private ArrayList, so only the first field-1 entry
        // allocates the list and later entries reuse it.
        int mutableItems = 0;
        while ( done == 0 )
        {
            try
            {
                try
                {
                    final int tag = input.readTag();
                    if ( tag != 0 )
                    {
                        // 10 is field number 1 with the length-delimited wire type: (1 << 3) | 2 =
                        // 10.
                        if ( tag == 10 )
                        {
                            if ( mutableItems != 1 )
                            {
                                this.items = new ArrayList<>();
                                mutableItems = 1;
                            }
                            this.items.add( input.readMessage( ItemMessage.PARSER, registry ) );
                            continue;
                        }
                        // Unrecognised fields are copied through stream so they end up in
                        // unknownFields; a false result ends the loop just like tag 0.
                        if ( input.skipField( tag, stream ) )
                        {
                            continue;
                        }
                    }
                    done = 1;
                }
                catch ( InvalidProtocolBufferException ex )
                {
                    // Attaches this partly filled message to the exception so
                    // Builder.parseAndMerge can merge what was read before the failure.
                    ex.C = this;
                    throw ex;
                }
                catch ( IOException ex2 )
                {
                    // Other I/O errors are rethrown as InvalidProtocolBufferException, carrying
                    // the same partial message.
                    final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException( ex2.getMessage() );
                    wrapped.C = this;
                    throw wrapped;
                }
            }
            catch ( Throwable ex )
            {
                // The failure path freezes items and stores the unknown bytes in the same way as
                // the normal path, so the attached partial message is fully formed.
                if ( mutableItems == 1 )
                {
                    this.items = Collections.unmodifiableList( this.items );
                }
                try
                {
                    // An IOException here is dropped; the finally block still stores whatever
                    // output has collected.
                    stream.c();
                }
                catch ( IOException ex3 )
                {
                }
                finally
                {
                    this.unknownFields = output.toByteData();
                }
                throw ex;
            }
        }
        // Freezing the list stops builders that later share it from changing a built message.
        if ( mutableItems == 1 )
        {
            this.items = Collections.unmodifiableList( this.items );
        }
        try
        {
            stream.c();
        }
        catch ( IOException ex3 )
        {
        }
        finally
        {
            this.unknownFields = output.toByteData();
        }
    }

    @Override
    public final boolean isInitialized()
    {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if ( memoizedIsInitialized == 1 )
        {
            return true;
        }
        if ( memoizedIsInitialized == 0 )
        {
            return false;
        }
        // An empty items list passes this loop, so a message with no items counts as initialized.
        for ( int i = 0; i < this.items.size(); ++i )
        {
            if ( !this.items.get( i ).isInitialized() )
            {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo( final CodedOutputStream codedOutputStream ) throws IOException
    {
        // The result is discarded; the call fills memoizedSerializedSize before the write starts.
        this.getSerializedSize();
        // Each item is written as field 1, followed by the unknown bytes kept from parsing or
        // merging.
        for ( int i = 0; i < this.items.size(); ++i )
        {
            codedOutputStream.i( 1, this.items.get( i ) );
        }
        codedOutputStream.l( this.unknownFields );
    }

    @Override
    public final int getSerializedSize()
    {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if ( memoizedSerializedSize != -1 )
        {
            return memoizedSerializedSize;
        }
        // Sums each item's encoded size as field 1 plus the unknown bytes. For example, items
        // costing 7 and 5 bytes with 3 unknown bytes give 15.
        int n = 0;
        for ( int j = 0; j < this.items.size(); ++j )
        {
            n += CodedOutputStream.L( 1, this.items.get( j ) );
        }
        return this.memoizedSerializedSize = this.unknownFields.size() + n;
    }

    @Override
    public final ProtoMessage.Builder newBuilderForType()
    {
        return new Builder();
    }

    @Override
    public final ProtoMessage.Builder toBuilder()
    {
        // The new builder shares this message's frozen list until it needs to append.
        final Builder builder = new Builder();
        builder.mergeFrom( this );
        return builder;
    }

    public static final class Builder extends LiteMessage.Builder implements ProtoOrBuilder
    {
        // bit 0 set while items is a private mutable copy
        public int bitField0;
        public List<ItemMessage> items;

        public Builder()
        {
            this.items = Collections.emptyList();
        }

        @Override
        public final ProtoMessage.Builder mergeFrom( final MessageInput input, final ExtensionLookup registry ) throws IOException
        {
            this.parseAndMerge( input, registry );
            return this;
        }

        @Override
        public final BaseMessage.Builder mergeFromInput( final MessageInput input, final ExtensionLookup registry ) throws IOException
        {
            this.parseAndMerge( input, registry );
            return this;
        }

        @Override
        public final ProtoMessage build()
        {
            // Throws when any item reports itself uninitialized; by then buildPartial has already
            // frozen the builder's list.
            final ItemListMessage message = this.buildPartial();
            if ( !message.isInitialized() )
            {
                throw new UninitializedMessageException();
            }
            return message;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException
        {
            // Copies through a partial build, so the clone shares the frozen list and copies it
            // only on its next append.
            final Builder builder = new Builder();
            builder.mergeFrom( this.buildPartial() );
            return builder;
        }

        @Override
        public final LiteMessage.Builder newBuilderForType()
        {
            // Returns a builder that already holds this builder's items, made the same way as
            // clone.
            final Builder builder = new Builder();
            builder.mergeFrom( this.buildPartial() );
            return builder;
        }

        @Override
        public final LiteMessage.Builder mergeFrom( final LiteMessage message )
        {
            // Passing any other message type throws ClassCastException.
            this.mergeFrom( (ItemListMessage) message );
            return this;
        }

        public final ItemListMessage buildPartial()
        {
            final ItemListMessage message = new ItemListMessage( this );
            // A mutable list owned by the builder is frozen and the bit is cleared, so a later
            // merge copies the list instead of changing the one now held by the message.
            if ( ( this.bitField0 & 0x1 ) == 0x1 )
            {
                this.items = Collections.unmodifiableList( this.items );
                this.bitField0 &= ~0x1;
            }
            message.items = this.items;
            return message;
        }

        public final void mergeFrom( final ItemListMessage message )
        {
            if ( message == ItemListMessage.DEFAULT_INSTANCE )
            {
                return;
            }
            if ( !message.items.isEmpty() )
            {
                // An empty builder adopts the message's list as it is, with bit 0 cleared, because
                // that list may be shared and unmodifiable.
                if ( this.items.isEmpty() )
                {
                    this.items = message.items;
                    this.bitField0 &= ~0x1;
                }
                else
                {
                    // Example: the builder holds a shared [a] and the message holds [b, c]. The
                    // builder copies [a] into a new ArrayList, sets bit 0 and appends, giving [a,
                    // b, c]. A second merge reuses that copy.
                    if ( ( this.bitField0 & 0x1 ) != 0x1 )
                    {
                        this.items = new ArrayList<>( this.items );
                        this.bitField0 |= 0x1;
                    }
                    this.items.addAll( message.items );
                }
            }
            // Unknown bytes accumulate in merge order.
            this.unknownFields = this.unknownFields.concat( message.unknownFields );
        }

        public final void parseAndMerge( final MessageInput input, final ExtensionLookup registry ) throws IOException
        {
            // This stays null unless parsing fails with InvalidProtocolBufferException, so any
            // other throwable is rethrown without merging anything.
            ItemListMessage partial = null;
            ItemListMessage parsed;
            try
            {
                try
                {
                    parsed = new ItemListMessage( input, registry );
                }
                catch ( InvalidProtocolBufferException ex )
                {
                    partial = (ItemListMessage) ex.C;
                    throw ex;
                }
            }
            catch ( Throwable ex )
            {
                if ( partial != null )
                {
                    // Fields read before the failure are kept in the builder before the exception
                    // propagates.
                    this.mergeFrom( partial );
                }
                throw ex;
            }
            this.mergeFrom( parsed );
        }
    }

}
