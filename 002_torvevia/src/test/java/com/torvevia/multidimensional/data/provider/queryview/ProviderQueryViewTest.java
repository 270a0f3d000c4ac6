package com.torvevia.multidimensional.data.provider.queryview;

import static org.junit.Assert.assertEquals;

import com.torvevia.multidimensional.data.query.CubeView;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/** RRI receivers of a query view. */
public class ProviderQueryViewTest {

    @Test
    public void cubeWithoutReceiversGivesNoNullReceiver() {
        // a cube view that has no RRI receivers (null, as the XMLA cube answers) and no drillthrough
        CubeView cubeView = (CubeView) Proxy.newProxyInstance(CubeView.class.getClassLoader(), new Class<?>[] {CubeView.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        ProviderQueryView view = new ProviderQueryView(() -> null, () -> new HashMap<Object, Object>(), null) {
            @Override
            public CubeView createSynchronizedCubeView() {
                return cubeView;
            }
        };
        assertEquals(Collections.emptyList(), view.getRRIReceivers());
    }
}
