/*
 * Stands in for the GlassFish ORB's javax.rmi.CORBA stub delegate (not served on its own; JDK 17 has no
 * javax.rmi.CORBA). javax.rmi.CORBA.Stub loads this class name by default; JacORB's object references
 * extend Stub, so their hashCode/equals/toString come here and go to the reference's ORB delegate.
 */
package com.sun.corba.ee.impl.javax.rmi.CORBA;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.StubDelegate;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.ObjectImpl;

public class StubDelegateImpl implements StubDelegate {

    public int hashCode(Stub self) {
        Delegate d = delegate(self);
        return d == null ? System.identityHashCode(self) : d.hashCode(self);
    }

    public boolean equals(Stub self, Object obj) {
        if (self == obj) {
            return true;
        }
        if (!(obj instanceof ObjectImpl)) {
            return false;
        }
        Delegate d = delegate(self);
        return d != null && d.equals(self, (org.omg.CORBA.Object) obj);
    }

    public String toString(Stub self) {
        Delegate d = delegate(self);
        return d == null ? self.getClass().getName() + "[unconnected]" : d.toString(self);
    }

    /**
     * Unlike the connect contract of javax.rmi.CORBA.Stub, the orb argument is ignored: any stub
     * with a delegate counts as connected, and a stub tied to another ORB does not throw.
     */
    public void connect(Stub self, ORB orb) throws RemoteException {
        if (delegate(self) == null) {
            throw new RemoteException("stub has no object reference to connect");
        }
    }

    public void readObject(Stub self, ObjectInputStream in) throws IOException, ClassNotFoundException {
        String ior = (String) in.readObject();
        ObjectImpl ref = (ObjectImpl) ORB.init().string_to_object(ior);
        self._set_delegate(ref._get_delegate());
    }

    public void writeObject(Stub self, ObjectOutputStream out) throws IOException {
        out.writeObject(self._orb().object_to_string(self));
    }

    private static Delegate delegate(ObjectImpl self) {
        try {
            return self._get_delegate();
        } catch (org.omg.CORBA.BAD_OPERATION e) {
            return null;
        }
    }
}
