/*
 * Server-side skeleton for the MetadataBrowser CORBA interface. The ORB hands each incoming
 * request to _invoke with the operation name, a CDR input stream and a response handler. _invoke
 * finds the name by binary search in a sorted table and dispatches by table position to a private
 * handle method. Each handle method unmarshals its arguments in parameter order, calls the
 * matching abstract operation that a concrete subclass supplies through MetadataBrowserOperations,
 * then marshals either the result into a normal reply or a caught transport exception into an
 * exception reply. _this and _all_interfaces give the ORB the typed reference and the one
 * repository ID this servant answers to.
 */
package com.torvevia.multidimensional.services.transport.corba;

/**
 * Interface definition: MetadataBrowser.
 */

public abstract class MetadataBrowserPOA extends com.crystaldecisions.thirdparty.org.omg.PortableServer.Servant implements MetadataBrowserOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InvokeHandler
{
   /**
    * Gives this servant's object reference as a typed MetadataBrowser rather than a plain CORBA
    * object.
    */
   public MetadataBrowser _this()
   {
      // The base Servant only yields an untyped reference, so MetadataBrowserHelper.narrow
      // converts it to the MetadataBrowser type.
      return MetadataBrowserHelper.narrow(super._this_object());
   }

   /**
    * Same as the no-argument form, but the given ORB is passed on to the base class's
    * _this_object.
    */
   public MetadataBrowser _this(com.crystaldecisions.thirdparty.org.omg.CORBA.ORB orb)
   {
      return MetadataBrowserHelper.narrow(super._this_object(orb));
   }


   /**
    * Repository IDs reported for this servant, with a single entry naming the MetadataBrowser IDL
    * interface at version 1.0.
    */
   static final String[] _ob_ids_ = 
   {
      "IDL:com/torvevia/multidimensional/services/transport/corba/MetadataBrowser:1.0",
   };


   /**
    * Both the POA and the object ID are ignored, so every object this servant incarnates reports
    * the same single interface.
    */
   public String[] _all_interfaces(com.crystaldecisions.thirdparty.org.omg.PortableServer.POA poa, byte[] objectId)
   {
      // The static array itself is returned, not a new one per call.
      return _ob_ids_;
   }


   /**
    * <p>
    * Invokes the method identified by <code>method</code>.
    * </p>
    * <p>
    * Throws <code>BAD_OPERATION</code> if the operation name is unknown.
    * </p>
    *
    * @param method the simple operation name
    * @param in The CDR input stream
    * @param handler The response handler
    * @return the reply stream
    */
   
   public com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream _invoke
       (final String method, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {
      // -1 means not found. It is only replaced when a table entry equals the requested name;
      // otherwise the switch below falls through to default.
      int index = -1;
      String $method = method;
      
            // Names must stay in ascending String.compareTo order, because the binary search below
            // depends on it. Each name's position is also its case number in the switch, so adding
            // or moving a name means renumbering the cases. A shorter prefix sorts first, which is
            // why addFavoriteFilter sits just before addFavoriteFilter1.
            String[] mNames = new String[] 
        	{
           "addCustomGroup",
           "addFavoriteFilter",
           "addFavoriteFilter1",
           "addSerializedCustomGroups",
           "addSerializedFavoriteFilter",
           "close",
           "drillDown",
           "drillUp",
           "editCustomGroup",
           "getCustomGroup",
           "getHierarchyLevelDescriptors",
           "getId",
           "getMemberSetBrowser",
           "getMemberSetBrowserForCustomGroup",
           "getMemberSetBrowserForHierarchy",
           "getRepresentation",
           "isSingleRootNodeHierarchy",
           "query",
           "removeCustomGroup",
           "removeFavoriteFilters",
           "select",
           "selectRange",
           "unselect",
           "unselectAll",
           "unselectRange",
        	};

       	// Half-open search range [low, high) over the 25 names; high is exclusive.
       	int low = 0;
        int high = mNames.length;
        // The body runs once before the loop test. The table has 25 entries, so the first mid, 12,
        // is always a valid index.
        do
        {
        	// Overflow cannot happen here, since high is at most 25.
        	int mid = (low + high) / 2;

        	// Trace for "getId": mid 12 is getMemberSetBrowser, which sorts after it ('M' follows
        	// 'I'), so high becomes 12. Mid 6 is drillDown, which sorts before, so low becomes 7.
        	// Mid 9 is getCustomGroup, also before, so low becomes 10. Mid 11 matches, and index
        	// becomes 11.
        	int res = mNames[mid].compareTo($method);

            if(res == 0)
            {
                index = mid;
                break;
            }

            // The entry sorts after the request, so a match can only lie below mid. Setting high
            // to mid drops mid itself, because high is exclusive.
            if(res > 0)
            {
                high = mid;
            }
            else
            {
                // The entry sorts before the request, so mid and everything under it are skipped.
                low = mid + 1;
            }
        }
        while(low < high);

      // Case numbers are the table positions found above, and each case calls the handler named
      // after its operation.
      switch(index)
      {
            case 0: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.addCustomGroup
            {
               return handleAddCustomGroup(in, handler);
            }
            case 1: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.addFavoriteFilter
            {
               return handleAddFavoriteFilter(in, handler);
            }
            case 2: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.addFavoriteFilter1
            {
               return handleAddFavoriteFilter1(in, handler);
            }
            case 3: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.addSerializedCustomGroups
            {
               return handleAddSerializedCustomGroups(in, handler);
            }
            case 4: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.addSerializedFavoriteFilter
            {
               return handleAddSerializedFavoriteFilter(in, handler);
            }
            case 5: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.close
            {
               return handleClose(in, handler);
            }
            case 6: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.drillDown
            {
               return handleDrillDown(in, handler);
            }
            case 7: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.drillUp
            {
               return handleDrillUp(in, handler);
            }
            case 8: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.editCustomGroup
            {
               return handleEditCustomGroup(in, handler);
            }
            case 9: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.getCustomGroup
            {
               return handleGetCustomGroup(in, handler);
            }
            case 10: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.getHierarchyLevelDescriptors
            {
               return handleGetHierarchyLevelDescriptors(in, handler);
            }
            case 11: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.getId
            {
               return handleGetId(in, handler);
            }
            case 12: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.getMemberSetBrowser
            {
               return handleGetMemberSetBrowser(in, handler);
            }
            case 13: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.getMemberSetBrowserForCustomGroup
            {
               return handleGetMemberSetBrowserForCustomGroup(in, handler);
            }
            case 14: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.getMemberSetBrowserForHierarchy
            {
               return handleGetMemberSetBrowserForHierarchy(in, handler);
            }
            case 15: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.getRepresentation
            {
               return handleGetRepresentation(in, handler);
            }
            case 16: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.isSingleRootNodeHierarchy
            {
               return handleIsSingleRootNodeHierarchy(in, handler);
            }
            case 17: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.query
            {
               return handleQuery(in, handler);
            }
            case 18: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.removeCustomGroup
            {
               return handleRemoveCustomGroup(in, handler);
            }
            case 19: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.removeFavoriteFilters
            {
               return handleRemoveFavoriteFilters(in, handler);
            }
            case 20: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.select
            {
               return handleSelect(in, handler);
            }
            case 21: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.selectRange
            {
               return handleSelectRange(in, handler);
            }
            case 22: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.unselect
            {
               return handleUnselect(in, handler);
            }
            case 23: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.unselectAll
            {
               return handleUnselectAll(in, handler);
            }
            case 24: // com.torvevia.multidimensional.services.transport.corba.MetadataBrowser.unselectRange
            {
               return handleUnselectRange(in, handler);
            }
            // Reached with index -1, when the name is not in the table. compareTo is
            // case-sensitive, so a name that differs only in case also ends here.
            default:
            {
               // No reply stream is produced; the system exception propagates to the ORB that
               // called _invoke.
               throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION();
            }
      }
   }


   /**
    * The pattern shared by every handle method below. Arguments are read before the try block, so
    * a failure while reading escapes to _invoke's caller instead of becoming an exception reply.
    * createReply is only called after the operation returns, so a throwing operation produces only
    * the exception reply. This handler reads a CustomGroupDescriptor and replies with a
    * CustomGroupResult.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleAddCustomGroup
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        // The input stream is consumed in sequence, so reads must follow the IDL parameter order.
        final CustomGroupDescriptor arg0 = CustomGroupDescriptorHelper.read(in);
        final com.torvevia.multidimensional.services.transport.corba.CustomGroupResult _result;
        // Every path that reaches the return assigns this, from either createReply or
        // createExceptionReply.
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            // An abstract operation declared through MetadataBrowserOperations and implemented by
            // the concrete subclass.
            _result = addCustomGroup(arg0);

            // Created only once the operation has returned normally, so a failed call never begins
            // a normal reply.
            out = handler.createReply();

            // The result is marshalled into the stream that createReply just opened, so this write
            // must come after it.
            CustomGroupResultHelper.write(out, _result);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     // Each caught exception is written with its own helper into a separate exception reply.
	     // Exceptions not caught here propagate out of the handler.
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads a wide string, a 32-bit IDL long and a ConditionDescriptor in that order, and replies
    * with a FavoriteFilterResult. Unlike handleAddCustomGroup, MdasTransportException is not
    * caught here.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleAddFavoriteFilter
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        // The IDL wstring is read as a Java String.
        final java.lang.String arg0 = in.read_wstring();
        // An IDL long is 32 bits, so it maps to Java int and is read with read_long, not
        // read_longlong.
        final int arg1 = in.read_long();
        final ConditionDescriptor arg2 = ConditionDescriptorHelper.read(in);
        final com.torvevia.multidimensional.services.transport.corba.FavoriteFilterResult _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = addFavoriteFilter(arg0,arg1,arg2);

            out = handler.createReply();

            // FavoriteFilterResultHelper marshals the struct after the normal reply header has
            // been created.
            FavoriteFilterResultHelper.write(out, _result);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Same reply type and exception handling as handleAddFavoriteFilter, but only the wide string
    * and the long are read before calling addFavoriteFilter1.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleAddFavoriteFilter1
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        final int arg1 = in.read_long();
        final com.torvevia.multidimensional.services.transport.corba.FavoriteFilterResult _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = addFavoriteFilter1(arg0,arg1);

            out = handler.createReply();

            FavoriteFilterResultHelper.write(out, _result);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads a wide string, then a string sequence through StringArrayHelper. The operation returns
    * nothing, so the normal reply has no body.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleAddSerializedCustomGroups
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        // StringArrayHelper reads the sequence as a whole; the array length comes from the stream.
        final String arg1[] = StringArrayHelper.read(in);
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            addSerializedCustomGroups(arg0,arg1);

            // A void call still needs an empty reply; returning it tells the ORB the call
            // completed normally.
            out = handler.createReply();

        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Takes one wide-string argument, returns no result, and catches the communication and runtime
    * exceptions.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleAddSerializedFavoriteFilter
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        // This wstring is the only input read for this operation.
        final java.lang.String arg0 = in.read_wstring();
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            addSerializedFavoriteFilter(arg0);

            out = handler.createReply();

        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * close takes no arguments, so nothing is read from the input stream before the call. The reply
    * is empty on success.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleClose
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            close();

            out = handler.createReply();

        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads one MetadataItemType and replies with an empty body. drillDown also catches
    * MdasTransportException, listed first here.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleDrillDown
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        // The MetadataItemType is read before the try block, so a malformed value fails before
        // drillDown runs.
        final MetadataItemType arg0 = MetadataItemTypeHelper.read(in);
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            drillDown(arg0);

            out = handler.createReply();

        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Mirrors handleDrillDown for drillUp: the same single argument, the same empty reply and the
    * same three caught exceptions.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleDrillUp
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final MetadataItemType arg0 = MetadataItemTypeHelper.read(in);
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            drillUp(arg0);

            out = handler.createReply();

        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads a wide string followed by a CustomGroupDescriptor, the same descriptor type
    * handleAddCustomGroup reads, and replies with a CustomGroupResult.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleEditCustomGroup
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        final CustomGroupDescriptor arg1 = CustomGroupDescriptorHelper.read(in);
        final com.torvevia.multidimensional.services.transport.corba.CustomGroupResult _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = editCustomGroup(arg0,arg1);

            out = handler.createReply();

            CustomGroupResultHelper.write(out, _result);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads two wide strings and replies with a CustomGroupDescriptor. It is written with the same
    * helper that reads one in handleAddCustomGroup and handleEditCustomGroup.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleGetCustomGroup
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        final java.lang.String arg1 = in.read_wstring();
        final com.torvevia.multidimensional.services.transport.corba.CustomGroupDescriptor _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = getCustomGroup(arg0,arg1);

            out = handler.createReply();

            CustomGroupDescriptorHelper.write(out, _result);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Two wide strings in, a LevelDescriptor sequence out. The runtime exception is caught before
    * the communication one here, the reverse of most handlers. Both orders compile, so neither
    * type extends the other, and the order does not change which catch an exception reaches.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleGetHierarchyLevelDescriptors
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        final java.lang.String arg1 = in.read_wstring();
        final com.torvevia.multidimensional.services.transport.corba.LevelDescriptor _result[];
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = getHierarchyLevelDescriptors(arg0,arg1);

            out = handler.createReply();

            // LevelDescriptorArrayHelper writes the whole sequence, length included, into the
            // reply.
            LevelDescriptorArrayHelper.write(out, _result);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Takes no arguments and returns an int. Only MdasTransportRuntimeException is caught, so any
    * other exception from getId propagates to _invoke's caller.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleGetId
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final int _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = getId();

            out = handler.createReply();

            // The int result goes straight into the reply as an IDL long, with no helper.
            out.write_long(_result);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads one wide string and replies with a MemberSetBrowser written by MemberSetBrowserHelper.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleGetMemberSetBrowser
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        final com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = getMemberSetBrowser(arg0);

            out = handler.createReply();

            // The same helper and reply type are used in handleGetMemberSetBrowserForHierarchy.
            MemberSetBrowserHelper.write(out, _result);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads three wide strings in order and replies with a MemberSetBrowserForCustomGroup through
    * its own helper.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleGetMemberSetBrowserForCustomGroup
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        final java.lang.String arg1 = in.read_wstring();
        final java.lang.String arg2 = in.read_wstring();
        final com.torvevia.multidimensional.services.transport.corba.MemberSetBrowserForCustomGroup _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = getMemberSetBrowserForCustomGroup(arg0,arg1,arg2);

            out = handler.createReply();

            MemberSetBrowserForCustomGroupHelper.write(out, _result);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads two wide strings, then uses the same MemberSetBrowser reply type and helper as
    * handleGetMemberSetBrowser.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleGetMemberSetBrowserForHierarchy
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        final java.lang.String arg1 = in.read_wstring();
        final com.torvevia.multidimensional.services.transport.corba.MemberSetBrowser _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = getMemberSetBrowserForHierarchy(arg0,arg1);

            out = handler.createReply();

            MemberSetBrowserHelper.write(out, _result);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads a ViewSpec and replies with an XMLServiceResponse. Only the communication and runtime
    * exceptions are caught.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleGetRepresentation
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        // ViewSpecHelper reads the whole ViewSpec value from the stream before the operation is
        // called.
        final ViewSpec arg0 = ViewSpecHelper.read(in);
        final com.torvevia.multidimensional.services.transport.corba.XMLServiceResponse _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = getRepresentation(arg0);

            out = handler.createReply();

            XMLServiceResponseHelper.write(out, _result);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Two wide strings in, one boolean out. As in handleGetHierarchyLevelDescriptors, the catch
    * order does not affect which catch an exception reaches.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleIsSingleRootNodeHierarchy
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        final java.lang.String arg1 = in.read_wstring();
        final boolean _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = isSingleRootNodeHierarchy(arg0,arg1);

            out = handler.createReply();

            // The boolean is written directly, with no helper.
            out.write_boolean(_result);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * A wide string in and a wide string out. The String result is marshalled with write_wstring,
    * the same IDL type the argument was read as.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleQuery
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        final java.lang.String _result;
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            _result = query(arg0);

            out = handler.createReply();

            out.write_wstring(_result);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads two wide strings, like handleGetCustomGroup, but the operation is void, so the reply is
    * empty.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleRemoveCustomGroup
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final java.lang.String arg0 = in.read_wstring();
        final java.lang.String arg1 = in.read_wstring();
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            removeCustomGroup(arg0,arg1);

            out = handler.createReply();

        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * The only argument is a string sequence read by StringArrayHelper; the reply is empty.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleRemoveFavoriteFilters
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        // Read through the same helper as the second argument of handleAddSerializedCustomGroups.
        final String arg0[] = StringArrayHelper.read(in);
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            removeFavoriteFilters(arg0);

            out = handler.createReply();

        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads a MetadataSelectType, then a MetadataItemType sequence. This is the same two-argument
    * layout as handleUnselect, and all three exception types are caught.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleSelect
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final MetadataSelectType arg0 = MetadataSelectTypeHelper.read(in);
        // The array helper reads the sequence length and every element from the stream.
        final MetadataItemType arg1[] = MetadataItemTypeArrayHelper.read(in);
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            select(arg0,arg1);

            out = handler.createReply();

        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Reads two single MetadataItemType values, not a sequence. Both arguments share one type, so
    * swapping the two reads would swap the arguments with no error.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleSelectRange
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final MetadataItemType arg0 = MetadataItemTypeHelper.read(in);
        final MetadataItemType arg1 = MetadataItemTypeHelper.read(in);
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            selectRange(arg0,arg1);

            out = handler.createReply();

        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Same argument layout and caught exceptions as handleSelect, dispatched to unselect.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleUnselect
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final MetadataSelectType arg0 = MetadataSelectTypeHelper.read(in);
        final MetadataItemType arg1[] = MetadataItemTypeArrayHelper.read(in);
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            unselect(arg0,arg1);

            out = handler.createReply();

        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Takes no arguments and replies with an empty body. As in handleGetId, only the runtime
    * exception is caught.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleUnselectAll
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            unselectAll();

            out = handler.createReply();

        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

   /**
    * Counterpart of handleSelectRange, with the same two reads and the same caught exceptions,
    * dispatched to unselectRange.
    */
   private 
   com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream handleUnselectRange
       (final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in, final com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ResponseHandler handler)
   {

        final MetadataItemType arg0 = MetadataItemTypeHelper.read(in);
        final MetadataItemType arg1 = MetadataItemTypeHelper.read(in);
        com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = null;

        try
        {  
            unselectRange(arg0,arg1);

            // Created only after unselectRange returns, following the same order as every other
            // handler.
            out = handler.createReply();

        }
        catch(final MdasTransportException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportCommunicationException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportCommunicationExceptionHelper.write(out, ex);
        }
        catch(final MdasTransportRuntimeException ex)
        {
	     out = handler.createExceptionReply();
            MdasTransportRuntimeExceptionHelper.write(out, ex);
        }

      return out;
   }

}
