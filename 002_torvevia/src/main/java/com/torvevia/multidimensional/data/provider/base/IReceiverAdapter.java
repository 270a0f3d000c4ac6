/*
 * Adapts an IReceiverForCube to the IReceiver interface so it can be offered as a receiver. Only
 * getName and processRRI reach the wrapped receiver; the other IReceiver methods return fixed null
 * or false values. processRRI wraps the Properties it gets back in a Result of type PROPERTIES.
 */
package com.torvevia.multidimensional.data.provider.base;

import com.torvevia.multidimensional.data.receivers.IReceiverForCube;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.application.rri.ResultType;

import java.util.Properties;

public class IReceiverAdapter implements IReceiver {

    IReceiverForCube receiver;

    public IReceiverAdapter(IReceiverForCube receiver) {
        this.receiver = receiver;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.application.rri.IReceiver#getAlternativeName()
     */
    public String getAlternativeName() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.application.rri.IReceiver#getName()
     */
    public String getName() {
        return receiver.getName();
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.application.rri.IReceiver#getText()
     */
    public String getText() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.application.rri.IReceiver#hasAlternativeName()
     */
    public boolean hasAlternativeName() {
        return false;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.application.rri.IReceiver#isApplicable(com.sap.ip.bi.base.application.rri.ISender)
     */
    public boolean isApplicable(ISender arg0) {
        // Returns false for every sender; the argument is never read.
        return false;
    }

    public IResult processRRI(ISender  arg0) {
       
        // The sender is ignored, and the wrapped receiver builds the properties without it.
        // Whatever it returns, null included, is wrapped unchanged.
        Properties prop = receiver.processRRI();

        return new Result(prop);
    }
    
    
    /**
     * Holds the reference it was given, not a copy, so later changes by the receiver show through
     * getProperties.
     */
    class Result implements IResultProperties {

        Properties properties;
        
        Result(Properties properties) {
            this.properties = properties;
        }
        
        public ResultType getType() {
            return ResultType.PROPERTIES;
        }
        
        public Properties getProperties() {
            return properties;
        }
    }
}
