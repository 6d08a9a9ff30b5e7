<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Transfer funds</title></head>
<body>
<h1>Transfer funds</h1>
<form method="post" action="${pageContext.request.contextPath}/TransferFundsJSP">
    <p>From account <input name="fromaccount" value="${JSPBean.fromAccount}">
       To account <input name="toaccount" value="${JSPBean.toAccount}">
       Amount <input name="amount"></p>
    <p>Account bean <select name="beanMode">
        <option>CMP</option>
        <option ${JSPBean.accountBeanMode == 'BMP' ? 'selected' : ''}>BMP</option>
    </select></p>
    <p><input type="submit" name="transfer" value="Transfer">
       <input type="submit" name="fromgetbalance" value="From account balance">
       <input type="submit" name="togetbalance" value="To account balance"></p>
</form>
<table>
    <tr><th>From account</th><td>${JSPBean.fromAccount}</td><th>Balance</th><td>${JSPBean.fromBalance}</td></tr>
    <tr><th>To account</th><td>${JSPBean.toAccount}</td><th>Balance</th><td>${JSPBean.toBalance}</td></tr>
</table>
<p>${JSPBean.messageLine1}</p>
<p>${JSPBean.messageLine2}</p>
</body>
</html>
