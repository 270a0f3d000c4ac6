/*
 * Checks that a result-set member proxy takes its level and its parent from the characteristic
 * rather than from a hierarchy. The proxy is built over a cursor whose member type is
 * server-provided, and its other constructor arguments are null. Every collaborator is a dynamic
 * proxy made by stub, which answers each call by method name from a map, so the test decides
 * exactly which calls return data.
 */
package com.torvevia.multidimensional.data.provider.queryview.resultset;

import static org.junit.Assert.assertSame;

import com.torvevia.multidimensional.data.metadata.MemberType;
import com.torvevia.multidimensional.data.result.MemberCursor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Result-set members whose hierarchy is not known. */
public class ProviderQvCharacteristicMemberProxyTest {

    @Test
    public void levelAndParentWithoutHierarchyComeFromTheCharacteristic() {
        // An empty answer map, so the level serves only as an identity for the assertSame check
        // below.
        IProviderLevel level = stub(IProviderLevel.class, new HashMap<String, Object>());
        Map<String, Object> memberAnswers = new HashMap<String, Object>();
        memberAnswers.put("getLevel", level);
        // The member also implements IProviderNode, and its getLevel answer is the level the proxy
        // is expected to pass on unchanged.
        Object member = stub(IProviderQvCharacteristicMember.class, memberAnswers, IProviderNode.class);
        Map<String, Object> characteristicAnswers = new HashMap<String, Object>();
        characteristicAnswers.put("getPresentations", Collections.singletonList(Presentation.KEY));
        characteristicAnswers.put("getMember", member);
        // The characteristic also implements the member-access and presentation interfaces.
        // Because stub ignores arguments, getMember returns the same member for whatever name it
        // is asked for, and that member is the expected parent.
        IProviderQvCharacteristic characteristic = stub(IProviderQvCharacteristic.class, characteristicAnswers,
                IProviderMemberAccessSupport.class, IProviderPresentationSupport.class);
        // The cursor supplies the member's unique name and its parent's unique name, which the
        // proxy can use to look up the parent through the characteristic.
        Map<String, Object> cursorAnswers = new HashMap<String, Object>();
        cursorAnswers.put("getType", MemberType.SERVER_PROVIDED);
        cursorAnswers.put("getUniqueName", "[Product].[Food]");
        cursorAnswers.put("getParentUniqueName", "[Product].[All]");

        ProviderQvCharacteristicMemberProxy proxy = new ProviderQvCharacteristicMemberProxy(null,
                stub(MemberCursor.class, cursorAnswers), characteristic, null, null);
        assertSame(level, proxy.getLevel());
        assertSame(member, proxy.getParent());
    }

    /** An object of the given interfaces answering by method name; lists are empty, other values default. */
    private static <T> T stub(Class<T> type, Map<String, Object> answers, Class<?>... more) {
        // The requested interface goes first so that the cast to T succeeds, while the proxy still
        // implements every extra interface.
        Class<?>[] types = new Class<?>[more.length + 1];
        types[0] = type;
        System.arraycopy(more, 0, types, 1, more.length);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), types, (proxy, method, args) -> {
            Class<?> returned = method.getReturnType();
            // Map answers win over everything, even over hashCode and equals. Identity-based
            // hashCode and equals keep the stubs usable in hash maps and comparisons. Unlisted
            // boolean and int methods get false or zero, because null cannot be unboxed into a
            // primitive. Any return type that a List can be assigned to, which includes Collection
            // and Object, gets an empty list.
            return answers.containsKey(method.getName()) ? answers.get(method.getName())
                    : method.getName().equals("hashCode") ? Integer.valueOf(System.identityHashCode(proxy))
                    : method.getName().equals("equals") ? Boolean.valueOf(proxy == args[0])
                    : returned == boolean.class ? Boolean.FALSE : returned == int.class ? Integer.valueOf(0)
                    : returned.isAssignableFrom(java.util.List.class) ? Collections.emptyList() : null;
        }));
    }
}
