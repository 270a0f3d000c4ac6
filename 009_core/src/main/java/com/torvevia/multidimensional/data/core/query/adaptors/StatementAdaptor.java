/*
 * Presents an OdaStatement through the Statement interface by delegating every call to the wrapped
 * statement. Each public method first calls propagate() on the adaptor's ApiThreadLocalPropagator
 * and only then delegates, so that step runs before any work on the statement. Instances are
 * created only through getInstance().
 */
package com.torvevia.multidimensional.data.core.query.adaptors;

import com.torvevia.multidimensional.data.core.ConfigurationException;
import com.torvevia.multidimensional.data.core.ServerException;
import com.torvevia.multidimensional.data.core.adaptors.ApiThreadLocalPropagator;
import com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement;
import com.torvevia.multidimensional.data.core.result.adaptors.ResultSetAdaptor;
import com.torvevia.multidimensional.data.query.QueryInterruptedException;
import com.torvevia.multidimensional.data.query.QueryTooLargeException;
import com.torvevia.multidimensional.data.query.Statement;
import com.torvevia.multidimensional.data.result.DataAccessException;
import com.torvevia.multidimensional.data.result.ResultSet;

import java.util.Properties;

/** Adapts an {@link com.torvevia.multidimensional.data.core.query.interfaces.OdaStatement} to the {@link Statement} interface. */
public class StatementAdaptor implements Statement{
    
    private StatementAdaptor(OdaStatement statement) {
    	this.statement = statement;
    }
    
    /**
     * Factory method for creating an instance. 
     * @param executedStatement 
     * @return fully initialized instance. 
     */
    public static StatementAdaptor getInstance(OdaStatement executedStatement) {
        return new StatementAdaptor(executedStatement);
    }
    
    public ResultSet executeQuery(String query)
            throws QueryTooLargeException,
                QueryInterruptedException,
                ServerException,
                ConfigurationException,
                DataAccessException
    {
        threadLocalPropagator.propagate();
        // The statement gets a new empty Properties and null as its third argument, and its result
        // is wrapped in a ResultSetAdaptor before being returned.
        return ResultSetAdaptor.getInstance(statement.executeDeclarativeQuery(query, new Properties(), null));
    }
    
    @Override
    public boolean equals(Object object) {
        threadLocalPropagator.propagate();
        // A null or non-adaptor argument fails the instanceof test and yields false; otherwise
        // equality is that of the wrapped statements.
        return (object instanceof StatementAdaptor && statement.equals(((StatementAdaptor)object).statement));
    }

    @Override
    public int hashCode() {
        threadLocalPropagator.propagate();
        // Uses the wrapped statement's hash so that adaptors equal under equals() also share a
        // hash code.
        return statement.hashCode();
    }
    
    @Override
    public String toString() {
        threadLocalPropagator.propagate();
        return statement.toString();
    }
    
    private final ApiThreadLocalPropagator threadLocalPropagator = ApiThreadLocalPropagator.getInstance();
    
    private final OdaStatement statement;
}
